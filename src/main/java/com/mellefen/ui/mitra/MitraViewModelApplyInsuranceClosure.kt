/*
 * Runs as a coroutine body that sends Loading, then passes the repository's insurance application
 * result for this url and client id unchanged to the callback.
 */
package com.mellefen.ui.mitra

import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

internal class MitraViewModelApplyInsuranceClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val viewModel: MitraViewModel,
    private val url: String?,
    private val clientId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        callback(viewModel.mitraRepository.applyInsurance(url, clientId))
    }
}
