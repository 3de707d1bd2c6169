/*
 * Suspend block that calls the repository's callMasking for one order and passes the result to the
 * callback, cast to a response-body state, with no loading state first.
 */
package com.mellefen.ui.trips

import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

internal class TripViewModelCallMaskingClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val viewModel: TripViewModel,
    private val orderId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(viewModel.dataRepository.callMasking(orderId) as ResultState<ResponseBody>)
    }
}
