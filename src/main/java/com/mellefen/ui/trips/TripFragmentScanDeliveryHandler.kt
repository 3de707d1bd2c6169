/*
 * Handles a scanned delivery reference. If it matches the current order's reference number,
 * ignoring case, it navigates to shipment start-up for the current stop as "Delivered". Otherwise
 * it shows an invalid-reference toast.
 */
package com.mellefen.ui.trips

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showToast

internal class TripFragmentScanDeliveryHandler(
    private val savedStateHandle: SavedStateHandle,
    private val tripFragment: TripFragment,
    private val navController: NavController
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        Log.d("TripFragment", "Result of Scan Delivery")
        // A null or empty result leaves the "scan_delivery_result" key in place and does nothing.
        // Any other result removes the key first, whether or not it matches.
        if (!result.isNullOrEmpty()) {
            savedStateHandle.remove<String>("scan_delivery_result")
            // With no current order the receiver is null, and String?.equals then returns false
            // for a non-null result, so that case ends in the toast.
            if (tripFragment.tripDetail.currentOrderModel?.referenceNumber.equals(result, true)) {
                navController.safeNavigate(
                    TripFragmentDirections.actionFragmentTripToShipmentStartUp(
                        tripFragment.tripDetail.currentStopDetail!!.stopModel.id,
                        "Delivered",
                        false
                    )
                )
            } else {
                tripFragment.requireContext().showToast("Invalid Reference Number")
            }
        }
    }
}
