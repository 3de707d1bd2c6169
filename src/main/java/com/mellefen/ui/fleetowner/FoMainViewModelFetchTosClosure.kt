/*
 * Suspend block that first reports Loading to the callback, then passes on whatever ResultState
 * the repository's getTos call returns.
 */
package com.mellefen.ui.fleetowner

import com.mellefen.model.user.TOSResponse
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

internal class FoMainViewModelFetchTosClosure(
    private val callback: (ResultState<TOSResponse>) -> Unit,
    private val model: FoMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        callback(model.repository.getTos())
    }
}
