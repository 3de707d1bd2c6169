/*
 * Builds the navigation action from the leaderboards screen to the game profile screen. Both
 * constructors are private, so the companion factory is the only way to get one. It wraps the
 * driver id in a NavDirections whose action id names that route.
 */
package com.mellefen.ui.gamification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mellefen.R

class LeaderBoardsFragmentDirections private constructor() {
  private data class ActionFragmentLeaderboardsToFragmentGameProfile(
    public val driverId: Long,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_leaderboards_to_fragment_game_profile

    /**
     * arguments is a getter, so each read builds a new Bundle holding the id under the key
     * driver_id, and the receiving screen must look it up under that same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("driver_id", this.driverId)
        return result
      }
  }

  public companion object {
    public
    fun actionFragmentLeaderboardsToFragmentGameProfile(driverId: Long): NavDirections =
        ActionFragmentLeaderboardsToFragmentGameProfile(driverId)
  }
}
