/*
 * Shows or hides the geofence label on the trip fragment's binding, based on the fragment's
 * reachedDestination flag and the current screen model's name. The label text includes the
 * fragment's distanceInKM with a "Km" suffix. A null flag hides the label. True shows a reached
 * message in the success colour. False picks a message by screen name and shows it in the given
 * error colour.
 */
package com.mellefen.ui.trips

import android.view.View
import com.mellefen.R
import com.mellefen.extension.getCompatColor
import com.mellefen.model.trips.workflow.ScreenModel

internal class TripFragmentBindGeofenceAction(
    private val tripFragment: TripFragment,
    private val screenModel: ScreenModel,
    private val errorColor: Int
) {

    /**
     * Each return@with ends the whole call, so exactly one branch writes the label on any call.
     */
    operator fun invoke() =
        with(tripFragment) {
            val viewBinding = binding
            // Copying the value to a local val lets the null check and the true/false test below
            // see the same value, and lets Kotlin smart-cast it to Boolean.
            val reachedDestination = reachedDestination

            if (reachedDestination == null) {
                viewBinding.labelGeofence.visibility = View.GONE
                return@with
            }

            if (reachedDestination) {
                viewBinding.labelGeofence.visibility = View.VISIBLE
                viewBinding.labelGeofence.setTextColor(requireContext().getCompatColor(R.color.success_color))
                viewBinding.labelGeofence.text = viewBinding.labelGeofence.context
                    .getString(R.string.msg_geofence_reached, "${tripFragment.distanceInKM}Km")
                return@with
            }

            // The this@ label selects this action's screenModel and errorColor, not any same-named
            // member of the fragment, which is the with receiver. For example, "start_trip" with a
            // distanceInKM of 2.5 formats msg_geofence_start_trip with "2.5Km".
            when (this@TripFragmentBindGeofenceAction.screenModel.name) {
                "end_trip" -> {
                    viewBinding.labelGeofence.visibility = View.VISIBLE
                    viewBinding.labelGeofence.setTextColor(this@TripFragmentBindGeofenceAction.errorColor)
                    viewBinding.labelGeofence.text =
                        tripFragment.getString(R.string.msg_geofence_end_trip, "${tripFragment.distanceInKM}Km")
                }
                "start_trip" -> {
                    viewBinding.labelGeofence.visibility = View.VISIBLE
                    viewBinding.labelGeofence.setTextColor(this@TripFragmentBindGeofenceAction.errorColor)
                    viewBinding.labelGeofence.text = viewBinding.labelGeofence.context
                        .getString(R.string.msg_geofence_start_trip, "${tripFragment.distanceInKM}Km")
                }
                "reached_stop" -> {
                    viewBinding.labelGeofence.visibility = View.VISIBLE
                    viewBinding.labelGeofence.setTextColor(this@TripFragmentBindGeofenceAction.errorColor)
                    viewBinding.labelGeofence.text =
                        tripFragment.getString(R.string.msg_geofence_reach_stop, "${tripFragment.distanceInKM}Km")
                }

                else -> {
                    viewBinding.labelGeofence.visibility = View.GONE
                }
            }
        }
}
