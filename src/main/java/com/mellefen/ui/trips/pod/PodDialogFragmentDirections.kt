/*
 * Forwards each navigation request from the dialog to the matching global action in
 * NavigationTripDirections, passing its arguments unchanged. The class holds no state and adds no
 * behaviour of its own.
 */
package com.mellefen.ui.trips.pod

import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.model.ContactModel

/**
 * Because the constructor is private, the companion functions are the only way to reach these
 * actions.
 */
class PodDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

    fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

    fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections =
        NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    fun actionGlobalFragmentMapStops(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentMapStops()
  }
}
