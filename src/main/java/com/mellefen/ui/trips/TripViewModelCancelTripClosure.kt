/*
 * Suspend block that cancels the view model's current trip through the repository, sending loading
 * to the callback first and then the repository's state.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.TripResponse
import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelCancelTripClosure(
    private val callback: (ResultState<TripResponse>) -> Unit,
    private val viewModel: TripViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())

        // Without trip data an error is reported and the repository is never called.
        val tripData = viewModel.tripData ?: return callback(ResultState.Error(ApiServiceException(0, "Trip details not found")))
        val state = viewModel.dataRepository.cancelTrip(tripData)
        if (state is ResultState.Success) {
            // The status check ignores case, so "completed" also clears the stored trip.
            if ("Completed".equals(state.data.status, true)) {
                viewModel.dataRepository.clearTrip()
            }
        }
        callback(state)
    }
}
