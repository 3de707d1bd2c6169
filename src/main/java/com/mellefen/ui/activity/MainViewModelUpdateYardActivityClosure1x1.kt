/*
 * Runs as a coroutine block that records a yard activity check-in result on the view model, then
 * passes the same result to the caller's callback.
 */
package com.mellefen.ui.activity

import com.mellefen.model.CheckInResponse
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the yard activity check-in result and hands it to the callback
 */
internal class MainViewModelUpdateYardActivityClosure1x1(
    private val viewModel: MainViewModel,
    private val checkInResource: ResultState<CheckInResponse>,
    private val callback: (ResultState<CheckInResponse>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stored before the callback runs, so the callback sees the view model already updated.
        viewModel._checkInDetails.value = checkInResource
        callback.invoke(checkInResource)
    }
}
