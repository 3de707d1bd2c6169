package com.mellefen.ui.activity

import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

/**
 * Hands the result of the TOS update to the callback
 */
internal class MainViewModelUpdateTosClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        callback(viewModel.dataRepository.updateTos())
}
