/*
 * Hands out navigation actions for the driver QR dialog. Each companion function forwards its
 * arguments to the matching global action in NavigationTripDirections and returns that
 * NavDirections unchanged.
 */
package com.mellefen.ui.trips

import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.model.ContactModel

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class DriverQRDialogFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

    public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

    public fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    public fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections
        = NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    public fun actionGlobalFragmentMapStops(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentMapStops()
  }
}
