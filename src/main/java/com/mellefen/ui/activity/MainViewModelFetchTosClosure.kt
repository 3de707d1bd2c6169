/*
 * Suspending block that fetches the terms of service through dataRepository.getTos and passes the
 * resulting ResultState to the callback unchanged.
 */
package com.mellefen.ui.activity

import com.mellefen.model.user.TOSResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelFetchTosClosure(
    private val callback: (ResultState<TOSResponse>) -> Unit,
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = model.dataRepository.getTos()
        callback(response)
    }
}
