/*
 * Gives the invite-driver screen a navigation action by delegating to NavigationFoHomeDirections.
 */
package com.mellefen.ui.fleetowner.drivers.add

import androidx.navigation.NavDirections
import com.mellefen.NavigationFoHomeDirections
import com.mellefen.model.ContactModel

class InviteDriverFragmentDirections private constructor() {
  companion object {
    /**
     * Title and contacts pass through unchanged to the global call-dialog action.
     */
    public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationFoHomeDirections.actionGlobalDialogCallBottom(title, contacts)
  }
}
