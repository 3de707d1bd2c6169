package com.mellefen.ui.trips

import com.mellefen.model.SuccessResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelOptimizeRouteClosure(
    private val callback: (ResultState<SuccessResponse>) -> Unit,
    private val model: TripViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        val resultState: ResultState<SuccessResponse> = model.dataRepository.optimizeRoute(model.tripData!!)
        callback(resultState)
    }
}
