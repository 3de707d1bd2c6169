/*
 * Exposes the trip navigation graph's global actions under this screen's name. Each method
 * forwards its arguments unchanged to NavigationTripDirections and returns the NavDirections to
 * hand to a NavController. The private constructor leaves the companion functions as the only
 * entry point.
 */
package com.mellefen.ui.trips.info

import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.model.ContactModel

class TripInfoFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentTripInfo(): NavDirections = NavigationTripDirections.actionGlobalFragmentTripInfo()

        fun actionGlobalDialogDriverQr(driverQr: String): NavDirections = NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

        /**
         * Both strings go to the charges screen in this order: the app bar title, then the charge
         * type.
         */
        fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections = NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)
        fun actionGlobalFragmentMapStops(): NavDirections = NavigationTripDirections.actionGlobalFragmentMapStops()

        /**
         * The title and the contacts array are handed on as given, with no checks here.
         */
        fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>): NavDirections = NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)
    }
}
