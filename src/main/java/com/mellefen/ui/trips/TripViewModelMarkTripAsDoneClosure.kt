/*
 * Asks the repository to complete the given trip, passing true as completeTrip's second argument,
 * and forwards the resulting ResultState to the callback. No Loading state is sent before the
 * call.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelMarkTripAsDoneClosure(
    private val callback: (ResultState<TripResponse>) -> Unit,
    private val model: TripViewModel,
    private val tripDetail: TripDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resultState: ResultState<TripResponse> = model.dataRepository.completeTrip(tripDetail, true)
        callback(resultState)
    }
}
