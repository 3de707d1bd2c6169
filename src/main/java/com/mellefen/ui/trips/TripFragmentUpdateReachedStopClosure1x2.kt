/*
 * No-argument callback that reports a reached stop through the view model's
 * reachedStopUpdateStatus with an empty JsonObject.
 */
package com.mellefen.ui.trips

import com.google.gson.JsonObject

internal class TripFragmentUpdateReachedStopClosure1x2(
    private val fragment: TripFragment
) : Function0<Unit> {

    override fun invoke() {
        // A null selectedOrderStatus is sent as an empty string.
        fragment.viewModel.reachedStopUpdateStatus(
            JsonObject(), fragment.viewModel.selectedOrderStatus
                ?: "", fragment.statusCallback
        )
    }

}
