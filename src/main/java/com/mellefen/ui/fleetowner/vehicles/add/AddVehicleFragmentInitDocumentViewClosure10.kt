/*
 * Forwards a clicked view to AddVehicleFragment.onClickDone; any other receiver makes the cast
 * throw.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import android.view.View

internal class AddVehicleFragmentInitDocumentViewClosure10(private val receiver: Any?) : Function1<View, Unit> {
    override fun invoke(view: View) {
        (this.receiver as AddVehicleFragment).onClickDone(view)
    }
}
