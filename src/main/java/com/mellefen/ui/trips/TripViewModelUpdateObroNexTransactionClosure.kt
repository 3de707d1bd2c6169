/*
 * Passes the order and JSON payload to the repository's Obronex transaction update and hands its
 * result to the callback unchanged. It sends no Loading state and has no catch, so exceptions
 * reach whatever runs the closure.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import org.json.JSONObject

internal class TripViewModelUpdateObroNexTransactionClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val viewModel: TripViewModel,
    private val orderModel: OrderModel,
    private val jsonObject: JSONObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(viewModel.dataRepository.updateObronexTransaction(orderModel, jsonObject))
    }
}
