/*
 * Reports a payment's status as a suspend function run in a coroutine scope. It first sends
 * Loading to the callback. It then builds a JSON body from the transaction id, the cart total and
 * the order number, and passes the repository's result to the same callback.
 */
package com.mellefen.ui.mitra

import com.mellefen.model.mitra.CartDetail
import com.mellefen.mvvm.ResultState
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

internal class MitraViewModelUpdateRazorStatusClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val viewModel: MitraViewModel,
    private val tid: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(
            ResultState.Loading()
        )
        @Suppress("UNCHECKED_CAST")
        val amountToPay =
            (viewModel._cartDetail.value as? ResultState.Success<CartDetail>)?.data?.totalPayable
        val body = JsonObject().apply {
            addProperty("txn_id", tid.toString())
            // amount is sent in the smallest currency unit
            addProperty("amount", (amountToPay!! * 100).toLong().toString())
            addProperty("booking_key", viewModel.createOrderResponse?.orderNumber.toString())
            addProperty("from_mitra", "true")
        }
        val res = viewModel.mitraRepository.updateRazorStatus(body)
        callback(res)
    }
}
