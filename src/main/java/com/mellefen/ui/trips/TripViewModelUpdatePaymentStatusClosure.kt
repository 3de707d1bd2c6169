/*
 * Marks the order as paid from a payment status response, then sends its id, mode and status to
 * the repository and passes the result to the callback.
 */
package com.mellefen.ui.trips

import com.mellefen.model.payment.PaymentStatusResponse
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelUpdatePaymentStatusClosure(
    private val orderModel: OrderModel,
    private val response: PaymentStatusResponse,
    private val viewModel: TripViewModel,
    private val callback: (ResultState<Int>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        orderModel.paymentMode = response.paymentMode
        orderModel.paymentStatus = "Paid"
        // When the response has no amount, cashCollected keeps its earlier value.
        response.amount?.let {
            orderModel.cashCollected = it.toDouble()
        }
        // The order fields are set before this call, so they stay changed even if the update
        // fails. A null paymentMode throws here and is not caught.
        callback(viewModel.dataRepository.updatePaymentStatus(orderModel.id, orderModel.paymentMode!!, orderModel.paymentStatus!!))
    }
}
