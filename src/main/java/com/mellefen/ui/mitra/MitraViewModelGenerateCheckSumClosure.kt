/*
 * Runs as a coroutine body that sends Loading, then requests a checksum map for the given order's
 * number and the current cart.
 */
package com.mellefen.ui.mitra

import com.mellefen.model.mitra.OrderCreateResponse
import com.mellefen.mvvm.ResultState
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

internal class MitraViewModelGenerateCheckSumClosure(
    private val callback: (ResultState<HashMap<String, String>>) -> Unit,
    private val viewModel: MitraViewModel,
    private val response: OrderCreateResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        val cartState = viewModel._cartDetail.value
        // The cart is read when the closure runs, not when it is built, and must be in a Success
        // state at that moment.
        val cartDetail = if (cartState is ResultState.Success) cartState.data else null
        callback(viewModel.mitraRepository.generateCheckSum(response.orderNumber, cartDetail!!))
    }
}
