/*
 * Loads the orders for one hub as a suspend block that takes a CoroutineScope. It reports Loading
 * through the callback, then passes on the repository's result, and stores the order list on the
 * view model when the call succeeds.
 */
package com.mellefen.ui.bulkpickup

import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class BulkPickUpViewModelFetchOrdersClosure(
    private val callback: (ResultState<List<OrderDetail>>) -> Unit,
    private val viewModel: BulkPickUpViewModel,
    private val hubId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        // Use the cached trip when present, otherwise fetch it
        val tripDetail = viewModel.tripData ?: when (val tripResult =
            viewModel.dataRepository.getTripDetails()) {
            is ResultState.Success -> tripResult.data
            else -> null
        }
        // When the trip fetch fails, tripDetail stays null and the orders request still runs with
        // that null trip.
        val response = viewModel.dataRepository.getOrdersByHub(hubId, tripDetail)
        when (response) {
            is ResultState.Success -> {
                viewModel.allOrderDetails = response.data
            }
            else -> Unit
        }
        callback(response)
    }
}
