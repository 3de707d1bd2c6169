/*
 * Gathers the places the trip end screen can navigate to behind one object that cannot be
 * instantiated. The two local actions wrap bare action IDs that carry no arguments. Each global
 * action is passed unchanged to NavigationTripDirections, so its destination and arguments come
 * from that shared graph.
 */
package com.mellefen.ui.trips.end

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel

class TripEndFragmentDirections private constructor() {
    companion object {
        fun actionFragmentTripEndToForm(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_trip_end_to_form)

        fun actionFragmentTripEndToPayment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_trip_end_to_payment)

        /**
         * Global actions have no local ID here, so changes to their arguments belong in
         * NavigationTripDirections, and these wrappers must keep matching its signatures.
         */
        fun actionGlobalFragmentTripInfo() =
            NavigationTripDirections.actionGlobalFragmentTripInfo()

        fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ) = NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

        fun actionGlobalDialogDriverQr(driverQr: String) =
            NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

        fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String) =
            NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

        fun actionGlobalFragmentMapStops() =
            NavigationTripDirections.actionGlobalFragmentMapStops()
    }
}
