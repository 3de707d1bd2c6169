/*
 * Supplies the navigation actions reachable from the driver list dialog: one that opens the
 * add-driver screen with no arguments, and one that passes a title and contacts on to the shared
 * global call-bottom action.
 */
package com.mellefen.ui.fleetowner.drivers.selector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationFoHomeDirections
import com.mellefen.R
import com.mellefen.model.ContactModel

public class DriverListDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionFragmentTripsToAddDriver(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_trips_to_add_driver)

    public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationFoHomeDirections.actionGlobalDialogCallBottom(title, contacts)
  }
}
