/*
 * Writes each travel distance from the view model into the trip distance view as format(2) output
 * followed by " Km". collectLatest drops an unfinished update when a newer value arrives.
 */
package com.mellefen.ui.trips.info

import com.mellefen.extension.format
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TripInfoFragment.collectTravelDistance() {
    viewModel.travelDistance.collectLatest { distance ->
        binding.textTripDistance.text = String.format("%s Km", distance.format(2))
    }
}
