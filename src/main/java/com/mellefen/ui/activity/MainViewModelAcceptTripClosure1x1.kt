/*
 * Wraps a result callback as a suspend block on a CoroutineScope that reports a fixed success.
 */
package com.mellefen.ui.activity

import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelAcceptTripClosure1x1(
    private val callback: (ResultState<Boolean>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; each call delivers Success(true).
     */
    override suspend operator fun invoke(scope: CoroutineScope){
        callback(ResultState.Success(true))
    }
}
