/*
 * Runs as a coroutine body that creates an order from the current cart for the given hub. A
 * successful response is stored on the view model so later steps can use it, and the result is
 * forwarded to the callback.
 */
package com.mellefen.ui.mitra

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.mitra.OrderCreateResponse
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class MitraViewModelCreateOrderClosure(
    private val callback: (ResultState<OrderCreateResponse>) -> Unit,
    private val viewModel: MitraViewModel,
    private val hub: ProductServiceResponse.Hub
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cartState = viewModel._cartDetail.value
        // Without a Success cart state, a 404 Error is sent and the body returns before Loading,
        // so this path emits no Loading.
        val cartDetail = (if (cartState is ResultState.Success) cartState.data else null)
            ?: return callback(ResultState.Error(ApiServiceException(404, "Cart details not found")))
        callback(ResultState.Loading())
        val order = viewModel.mitraRepository.createOrder(cartDetail, hub)
        if (order is ResultState.Success<OrderCreateResponse>) {
            viewModel.createOrderResponse = order.data
        }
        callback(order)
    }
}
