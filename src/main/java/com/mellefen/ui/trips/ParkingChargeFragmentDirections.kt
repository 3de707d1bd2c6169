/*
 * Exposes the global navigation actions reachable from the parking charge screen by passing each
 * call and its arguments straight to NavigationTripDirections. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.mellefen.ui.trips

import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.model.ContactModel

class ParkingChargeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

    fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

    fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    /**
     * Takes the same two strings, appBarTitle and chargeType, that ParkingChargeFragmentArgs
     * requires.
     */
    fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections =
        NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    fun actionGlobalFragmentMapStops(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentMapStops()
  }
}
