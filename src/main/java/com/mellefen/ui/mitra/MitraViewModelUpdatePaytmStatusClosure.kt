/*
 * Sends the payment status held in a Bundle to the repository, tagged with the current order
 * number, and passes the result to the callback after a Loading signal.
 */
package com.mellefen.ui.mitra

import android.os.Bundle
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

internal class MitraViewModelUpdatePaytmStatusClosure(
    private val callback: (ResultState<ResponseBody?>) -> Unit,
    private val viewModel: MitraViewModel,
    private val bundle: Bundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ResultState.Loading())

        val result = viewModel.mitraRepository.updatePaytmStatus(
            bundle,
            viewModel.createOrderResponse?.orderNumber!!
        )
        callback.invoke(result)
    }
}
