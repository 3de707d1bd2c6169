/*
 * Requests route optimization for the trip currently held by the view model, emitting Loading and
 * then one final ResultState through the callback.
 */
package com.mellefen.ui.trips

import com.mellefen.model.SuccessResponse
import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelOptimizeRouteClosure(
    private val callback: (ResultState<SuccessResponse>) -> Unit,
    private val model: TripViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        // With no trip data the callback gets an error, and the method returns early, so the
        // repository is never called.
        val tripData = model.tripData ?: return callback(ResultState.Error(ApiServiceException(0, "Trip details not found")))
        val resultState: ResultState<SuccessResponse> = model.dataRepository.optimizeRoute(tripData)
        callback(resultState)
    }
}
