package com.mellefen.ui.activity

import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

/**
 * Reports a successful trip rejection to the callback.
 */
internal class MainViewModelRejectTripClosure1x1(
    private val callback: (ResultState<Boolean>) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Success(true))
    }
}
