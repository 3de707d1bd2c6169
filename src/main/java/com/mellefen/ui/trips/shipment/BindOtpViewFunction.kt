/*
 * Wraps ShipmentOptionFragment.sendOtpToCustomer as a one-argument View function bound to the
 * given receiver.
 */
package com.mellefen.ui.trips.shipment

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ShipmentOptionFragment.sendOtpToCustomer
internal class BindOtpViewFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, ShipmentOptionFragment::class.java, "sendOtpToCustomer", "sendOtpToCustomer(Landroid/view/View;)V", 0), Function1<View, Any?> {
    /**
     * The receiver is cast to ShipmentOptionFragment, so a receiver of another type throws
     * ClassCastException here.
     */
    override fun invoke(p1: View) {
        (receiver as ShipmentOptionFragment).sendOtpToCustomer(p1)
    }
}
