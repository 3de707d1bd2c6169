/*
 * Wraps a prepared ApiServiceException in an Error result and hands it to the callback when
 * invoked. The scope argument is unused, and nothing else happens.
 */
package com.mellefen.ui.trips

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelReachedStopUpdateStatusClosure1x3(
    private val callback: (ResultState<TripResponse>) -> Unit,
    private val apiException: ApiServiceException
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Error(apiException))
    }
}
