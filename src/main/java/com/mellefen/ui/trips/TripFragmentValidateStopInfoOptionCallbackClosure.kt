/*
 * Boolean callback that finishes validating a stop. If the screen has a delivery button, it opens
 * the fragment's stop confirmation popup. Otherwise it stores the stop detail's default field and
 * goes straight to shipment start-up.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.model.trips.stops.StopModel
import com.mellefen.model.trips.workflow.ScreenModel

internal class TripFragmentValidateStopInfoOptionCallbackClosure(
    private val screenModel: ScreenModel,
    private val fragment: TripFragment,
    private val stopModel: StopModel,
    private val inProgressStopDetail: StopDetail
) : Function1<Boolean, Unit> {

    override fun invoke(accepted: Boolean) {
        if (screenModel.hasDeliveryButton) {
            fragment.popupStopConfirmation(screenModel, stopModel, accepted)
        } else {
            fragment.viewModel.selectedButtonField = inProgressStopDetail.getDefaultField()
            // The start-up action gets the stop id, the fixed status "Delivered" and the inverse
            // of accepted, so accepted true passes false.
            fragment.tripOptionCallback.navigateTo(
                TripFragmentDirections.actionFragmentTripToShipmentStartUp(
                    stopModel.id,
                    "Delivered",
                    !accepted
                )
            )
        }
    }

}
