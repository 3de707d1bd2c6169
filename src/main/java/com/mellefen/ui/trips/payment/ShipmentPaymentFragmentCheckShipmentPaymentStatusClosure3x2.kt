/*
 * Calls fragment.showPaymentDonePopup with the response's paymentMode, passing "Online" when that
 * field is null; fits wherever a no-argument function is expected.
 */
package com.mellefen.ui.trips.payment

import com.mellefen.model.payment.PaymentStatusResponse

internal class ShipmentPaymentFragmentCheckShipmentPaymentStatusClosure3x2(
    private val fragment: ShipmentPaymentFragment,
    private val paymentStatusResponse: PaymentStatusResponse
) :
    () -> Unit {

    override fun invoke() {
        fragment.showPaymentDonePopup(paymentStatusResponse.paymentMode ?: "Online")
    }
}
