/*
 * Gives the shipment payment screen factory functions for global trip navigation actions. Each
 * function passes its arguments unchanged to the NavigationTripDirections function of the same
 * name and returns that function's NavDirections.
 */
package com.mellefen.ui.trips.payment

import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.model.ContactModel

/**
 * The private constructor stops instances from being made, so callers reach these actions only
 * through the companion functions.
 */
class ShipmentPaymentFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentTripInfo(): NavDirections {
            return NavigationTripDirections.actionGlobalFragmentTripInfo()
        }

        /**
         * The title and contacts array are passed on as given, with no checks here.
         */
        fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections {
            return NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)
        }

        fun actionGlobalDialogDriverQr(
            driverQr: String
        ): NavDirections {
            return NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)
        }

        fun actionGlobalFragmentCharges(
            appBarTitle: String,
            chargeType: String
        ): NavDirections {
            return NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)
        }

        /**
         * Like actionGlobalFragmentTripInfo, this takes no arguments and only forwards the call.
         */
        fun actionGlobalFragmentMapStops(): NavDirections {
            return NavigationTripDirections.actionGlobalFragmentMapStops()
        }
    }
}
