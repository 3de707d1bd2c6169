/*
 * Gives this dialog a navigation action that passes a title and contact array straight to the
 * global call-bottom action.
 */
package com.mellefen.ui.fleetowner.vehicles

import androidx.navigation.NavDirections
import com.mellefen.NavigationFoHomeDirections
import com.mellefen.model.ContactModel

class VehicleListDialogFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationFoHomeDirections.actionGlobalDialogCallBottom(title,contacts)
  }
}
