/*
 * Navigation directions for the drivers screen. The call dialog action forwards to the fleet owner
 * home graph's global action with its title and contacts, and the other two actions carry no
 * arguments and wrap only an action id.
 */
package com.mellefen.ui.fleetowner.drivers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationFoHomeDirections
import com.mellefen.R
import com.mellefen.model.ContactModel

class FoDriverFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDialogCallBottom(
      title: String,
      contacts: Array<ContactModel>
    ): NavDirections = NavigationFoHomeDirections.actionGlobalDialogCallBottom(title, contacts)

    fun actionFragmentMyDriversToDialogVehicleList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_my_drivers_to_dialog_vehicle_list)

    fun actionFleetOwnerToAddDriver(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fleetOwner_to_add_driver)
  }
}
