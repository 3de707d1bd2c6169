/*
 * Collects the places the trip form screen can navigate to in an object that cannot be
 * instantiated. Four local actions wrap bare action IDs that carry no arguments. The global
 * actions pass straight through to NavigationTripDirections.
 */
package com.mellefen.ui.trips.form

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel

class TripFormFragmentDirections private constructor() {
    companion object {
        fun actionFragmentFormToTrip(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_form_to_trip)

        fun actionFragmentFormToFinishLoading(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_form_to_finish_loading)

        fun actionFragmentFormToRoute(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_form_to_route)

        /**
         * Leads to the trip end screen, whose own directions include an action back to this form.
         */
        fun actionFragmentFormToFragmentTripEnd(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_form_to_fragment_trip_end)

        /**
         * This global set repeats the trip end screen's list, so both screens reach the same
         * shared destinations with the same arguments.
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
