/*
 * Builds the navigation targets reachable from the finish-loading screen. Two private data classes
 * carry a stop id, put into a fresh Bundle under "stop_id" each time arguments is read. The
 * companion's factory functions are the only way callers get them, typed as plain NavDirections.
 * The action to the trip screen carries no arguments, and the global actions hand off to
 * NavigationTripDirections.
 */
package com.mellefen.ui.trips.loading

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R
import com.mellefen.model.ContactModel

/**
 * The private constructor keeps this a holder for companion factories only.
 */
class FinishLoadingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same stopId compare equal.
   */
  private data class ActionFragmentFinishLoadingToOrderLines(
    val stopId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_finish_loading_to_order_lines

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("stop_id", this.stopId)
        return result
      }
  }

  /**
   * Same layout as the order-lines action; only actionId differs.
   */
  private data class ActionFragmentFinishLoadingToAssetCapture(
    val stopId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_finish_loading_to_asset_capture

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("stop_id", this.stopId)
        return result
      }
  }

  companion object {
    fun actionFragmentFinishLoadingToOrderLines(stopId: Long): NavDirections =
        ActionFragmentFinishLoadingToOrderLines(stopId)

    fun actionFragmentFinishLoadingToAssetCapture(stopId: Long): NavDirections =
        ActionFragmentFinishLoadingToAssetCapture(stopId)

    /**
     * ActionOnlyNavDirections sends an empty argument set for this action.
     */
    fun actionFragmentFinishLoadingToTrip(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_finish_loading_to_trip)

    /**
     * Global actions are declared once in NavigationTripDirections and re-exposed here, so callers
     * can reach them from this screen's class.
     */
    fun actionGlobalFragmentTripInfo(): NavDirections =
        com.mellefen.NavigationTripDirections.actionGlobalFragmentTripInfo()

    fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = com.mellefen.NavigationTripDirections.actionGlobalDialogCallBottom(title,
        contacts)

    fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        com.mellefen.NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections =
        com.mellefen.NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    fun actionGlobalFragmentMapStops(): NavDirections =
        com.mellefen.NavigationTripDirections.actionGlobalFragmentMapStops()
  }
}
