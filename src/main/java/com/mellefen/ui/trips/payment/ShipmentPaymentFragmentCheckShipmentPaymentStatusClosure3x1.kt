/*
 * Wraps a call to fragment.checkShipmentPaymentStatus with the stored proceedCallback, which may
 * be null, as a no-argument function.
 */
package com.mellefen.ui.trips.payment

internal class ShipmentPaymentFragmentCheckShipmentPaymentStatusClosure3x1(
    private val fragment: ShipmentPaymentFragment,
    private val proceedCallback: (() -> Unit)?
) :
    () -> Unit {

    override fun invoke() {
        fragment.checkShipmentPaymentStatus(proceedCallback)
    }
}
