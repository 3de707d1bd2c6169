/*
 * Makes the fragment's root view visible again when run, as a no-argument function.
 */
package com.mellefen.ui.trips.payment

import androidx.core.view.isVisible

internal class ShipmentPaymentFragmentHandleObronexErrorErrorCallbackClosure1x1(private val fragment: ShipmentPaymentFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.binding.root.isVisible = true
    }
}
