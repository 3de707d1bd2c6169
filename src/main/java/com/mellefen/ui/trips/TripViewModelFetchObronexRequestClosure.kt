/*
 * Suspend block that fetches a shipment payment request for one order from the repository, sending
 * loading to the callback before the call and the repository's JSON state after it.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class TripViewModelFetchObronexRequestClosure(
    private val callback: (ResultState<JSONObject>) -> Unit,
    private val viewModel: TripViewModel,
    private val orderModel: OrderModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        callback(viewModel.dataRepository.fetchShipmentPaymentRequest(orderModel))
    }
}
