/*
 * Builds the navigation actions for the trip list screen. Each companion factory returns a
 * NavDirections that carries an action id and a Bundle of arguments for the navigation controller.
 * The drivers action packs its two values under fixed keys, and the call-dialog action is handed
 * to the global home directions.
 */
package com.mellefen.ui.fleetowner.trips

import android.os.Bundle

import androidx.navigation.NavDirections

import com.mellefen.NavigationFoHomeDirections
import com.mellefen.R
import com.mellefen.model.ContactModel

class TripListFragmentDirections private constructor() {
    private data class ActionFragmentTripsToDrivers(
        val tripDriverIds: LongArray,
        val tripId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_trips_to_drivers

        /**
         * A new Bundle is built on every access, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving side must read these same keys, "tripDriverIds" and "trip_id";
                // renaming a key only here would lose that value.
                result.putLongArray("tripDriverIds", this.tripDriverIds)
                result.putLong("trip_id", this.tripId)
                return result
            }
    }

    companion object {
        public fun actionFragmentTripsToDrivers(tripDriverIds: LongArray, tripId: Long):
                NavDirections = ActionFragmentTripsToDrivers(tripDriverIds, tripId)

        public fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections = NavigationFoHomeDirections.actionGlobalDialogCallBottom(title,
            contacts)
    }
}
