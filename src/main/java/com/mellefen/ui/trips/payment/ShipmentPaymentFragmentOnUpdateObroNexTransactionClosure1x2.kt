package com.mellefen.ui.trips.payment

import com.mellefen.ui.base.BaseActivity

// Bound reference to BaseActivity::finish on the given receiver.
internal class ShipmentPaymentFragmentOnUpdateObroNexTransactionClosure1x2(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        (receiver as BaseActivity).finish()
    }
}
