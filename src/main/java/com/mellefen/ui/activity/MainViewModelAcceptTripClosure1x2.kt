/*
 * Wraps a result callback and an exception as a suspend block on a CoroutineScope, for reporting a
 * failure.
 */
package com.mellefen.ui.activity

import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelAcceptTripClosure1x2(
    private val callback: (ResultState<Boolean>) -> Unit,
    private val apiException: ApiServiceException
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope){
        // Every invocation reports the same stored exception as an Error, so repeated calls
        // deliver identical results.
        callback.invoke(ResultState.Error(apiException))
    }
}
