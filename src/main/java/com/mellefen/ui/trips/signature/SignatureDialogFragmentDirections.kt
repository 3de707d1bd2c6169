/*
 * Lets code in the signature dialog start the trip graph's global navigation actions. Each
 * function passes its arguments unchanged to NavigationTripDirections and returns that
 * NavDirections.
 */
package com.mellefen.ui.trips.signature

import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.model.ContactModel

/**
 * The private constructor prevents instances, so only the companion functions can be called.
 */
class SignatureDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

    fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>): NavDirections =
        NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

    fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections =
        NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    fun actionGlobalFragmentMapStops(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentMapStops()
  }
}
