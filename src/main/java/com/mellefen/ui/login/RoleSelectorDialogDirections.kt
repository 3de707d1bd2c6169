/*
 * Builds the navigation actions that leave the role-selector dialog. Each companion factory
 * returns a private NavDirections object that pairs a fixed action id with a Bundle of its
 * arguments. Callers see only the NavDirections interface, and the private constructor keeps the
 * outer class from being created.
 */
package com.mellefen.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mellefen.R

class RoleSelectorDialogDirections private constructor() {
  private data class ActionDialogRoleSelectorToLogin(
    val isDriver: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_dialog_role_selector_to_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_driver", this.isDriver)
        return result
      }
  }

  private data class ActionDialogRoleSelectorToPinLogin(
    val mobileNumber: String,
    val profileUrl: String?,
    val isDriver: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_dialog_role_selector_to_pin_login

    /**
     * The bundle is built fresh on each read. profile_url may be stored as null, and is_driver is
     * false when the caller leaves it out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_driver", this.isDriver)
        result.putString("mobile_number", this.mobileNumber)
        result.putString("profile_url", this.profileUrl)
        return result
      }
  }

  companion object {
    fun actionDialogRoleSelectorToLogin(isDriver: Boolean): NavDirections =
        ActionDialogRoleSelectorToLogin(isDriver)

    fun actionDialogRoleSelectorToPinLogin(
      mobileNumber: String,
      profileUrl: String?,
      isDriver: Boolean = false
    ): NavDirections = ActionDialogRoleSelectorToPinLogin(mobileNumber, profileUrl, isDriver)
  }
}
