/*
 * Handles a click on a stop row by offering a reattempt. The confirm dialog appears only when the
 * trip is in progress, the stop is a delivery stop and its order could not be delivered.
 * Confirming hands the stop and its position back to the fragment.
 */
package com.mellefen.ui.trips.reorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.extension.showConfirmDialog
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail

internal class StopDetailClickListener(
    val tripDetail: TripDetail,
    val fragment: SummaryDeliverFragment,
) : (RecyclerView.ViewHolder, View, StopDetail, Int) -> Unit {
    override fun invoke(
        holder: RecyclerView.ViewHolder,
        view: View,
        data: StopDetail,
        position: Int,
    ) {
        // Trip status is matched ignoring case, but order status is matched exactly. A null order
        // model makes the last check false, so no dialog appears.
        if (tripDetail.tripModel.status.equals("In-Progress", true)
            && data.stopModel.deliverStopType
            && data.orderModel?.status.equals("Unable-To-Deliver")
        ) {

            fragment.requireContext().showConfirmDialog(
                R.string.confirm,
                fragment.getString(R.string.reattempt_msg)
            ) {
                fragment.onClickReAttempt(data, position)
            }
        }
    }
}
