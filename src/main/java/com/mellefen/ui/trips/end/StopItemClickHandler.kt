/*
 * Handles a tap on a stop row. Only a delivery stop in an in-progress trip whose order could not
 * be delivered reacts: the user is asked to confirm, and then the fragment reorders that stop.
 */
package com.mellefen.ui.trips.end

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail

private class StopItemClickHandler(
    private val tripDetail: TripDetail,
    private val fragment: TripEndFragment,
) : (RecyclerView.ViewHolder, View, StopDetail, Int) -> Unit {

    override fun invoke(
        holder: RecyclerView.ViewHolder,
        view: View,
        stopDetail: StopDetail,
        position: Int,
    ) {
        // The trip status match ignores case, but the order status must match exactly. A null
        // order makes the check false, so the tap does nothing.
        if (tripDetail.tripModel.status.equals("In-Progress", ignoreCase = true)
            && stopDetail.stopModel.deliverStopType
            && stopDetail.orderModel?.status.equals("Unable-To-Deliver")
        ) {
            fragment.requireContext().showConfirmBottomDialog(
                R.string.confirm,
                fragment.getString(R.string.reattempt_msg),
            ) {
                // Looks the stop up again by id in the current trip data. If it is gone, this
                // shows a toast and ends the dialog action early.
                val newStopDetail = fragment.viewModel.tripData?.findStopById(stopDetail.stopModel.id)
                    ?: run {
                        fragment.baseActivity.showToast("Stop not found, Please refresh trip")
                        return@showConfirmBottomDialog
                    }
                fragment.reorderStop(newStopDetail)
            }
        }
    }
}
