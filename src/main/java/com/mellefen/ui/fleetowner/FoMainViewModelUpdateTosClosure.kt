/*
 * Suspend block that reports Loading to the callback, then forwards the ResultState returned by
 * the repository's updateFoTos call.
 */
package com.mellefen.ui.fleetowner

import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

internal class FoMainViewModelUpdateTosClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val model: FoMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        callback(model.repository.updateFoTos())
    }
}
