package com.mellefen.ui.fleetowner.vehicles.add

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddVehicleFragmentInitDocumentViewClosure10(boundReceiver: Any?) : FunctionReferenceImpl(1, boundReceiver, AddVehicleFragment::class.java, "onClickDone", "onClickDone(Landroid/view/View;)V", 0), Function1<View, Unit> {
    override fun invoke(view: View) {
        (this.receiver as AddVehicleFragment).onClickDone(view)
    }
}
