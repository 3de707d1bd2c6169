/*
 * Reorders the trip's stops around the selected stop via the repository and passes the result
 * straight to the callback, without Loading or exception handling.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.stops.ReOrderResponse
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

internal class TripViewModelUpdateReorderClosure(
    private val callback: (ResultState<ReOrderResponse>) -> Unit,
    private val viewModel: TripViewModel,
    private val selectedStopDetail: StopDetail
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // tripData is read when invoke runs, not when the block is built.
        viewModel.dataRepository.updateReorder(viewModel.tripData, selectedStopDetail).let {
            callback(it)
        }
    }
}
