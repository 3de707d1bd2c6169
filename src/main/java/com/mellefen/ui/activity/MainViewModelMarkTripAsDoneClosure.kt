/*
 * Suspending block that completes one trip through dataRepository.completeTrip, passing true as
 * the second argument, and forwards the resulting ResultState<TripResponse> to the callback. If
 * the call throws, the callback is not invoked.
 */
package com.mellefen.ui.activity

import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelMarkTripAsDoneClosure(
    private val callback: (ResultState<TripResponse>) -> Unit,
    private val model: MainViewModel,
    private val tripDetail: TripDetail
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(model.dataRepository.completeTrip(tripDetail, true))
    }
}
