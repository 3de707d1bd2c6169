package com.mellefen.ui.mitra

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
        callback(ResultState.Loading())
        val cartState = viewModel._cartDetail.value
        val cartDetail = if (cartState is ResultState.Success) cartState.data else null
        val order = viewModel.mitraRepository.createOrder(cartDetail!!, hub)
        if (order is ResultState.Success<OrderCreateResponse>) {
            viewModel.createOrderResponse = order.data
        }
        callback(order)
    }
}
