/*
 * Shows one ongoing trip as a card in a RecyclerView list. The holder sends clicks from its info
 * button and from the whole card to one optional callback, along with the current adapter
 * position. onBindView copies the trip's number, date, customers and status into the views. It
 * also fills a pending/total stop counter, picks the location label and address from the trip
 * status, and tints the status label by exact status text.
 */
package com.mellefen.ui.home

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.custom.applyTransparentBackground
import com.mellefen.databinding.LayoutOnGoingTripBinding
import com.mellefen.model.trips.TripDetail

class OnGoingTripViewHolder(
    private val tripBinding: LayoutOnGoingTripBinding,
    val onItemClick: ((View, Int) -> Unit)? = null
) : RecyclerView.ViewHolder(tripBinding.root) {

    /**
     * Both click targets share one callback, so the receiver tells them apart by the View it gets.
     * -1 is RecyclerView.NO_POSITION, which a holder reports while it has no adapter position;
     * clicks at that moment are dropped.
     */
    init {
        tripBinding.btnTripInfo.setOnClickListener {
            if (absoluteAdapterPosition != -1) {
                onItemClick?.invoke(it, absoluteAdapterPosition)
            }
        }

        tripBinding.cvOnGoingTrip.setOnClickListener {
            if (absoluteAdapterPosition != -1) {
                onItemClick?.invoke(it, absoluteAdapterPosition)
            }
        }
    }

    fun onBindView(tripDetail: TripDetail) {
        val context = itemView.context
        val trip = tripDetail.tripModel
        tripBinding.tripNumberText.text = trip.tripNumber

        tripBinding.scheduleDate.text = trip.scheduledAt

        // Customer names are joined with the default ", " separator. A null customer list sets
        // null text, which leaves the field empty.
        tripBinding.customerName.text = trip.customers?.joinToString { it.name.toString() }

        tripBinding.textTripStatus.text = trip.status

        val totalPendingStops = tripDetail.pendingStopDetails.size
        val totalStops = tripDetail.stopDetails.size

        // The stop group shows only for trips with more than one stop that are not all done. For
        // example, 3 stops with some still open shows it, and a 1-stop trip hides it.
        tripBinding.grpStop.isVisible =
            totalStops > 1 && !tripDetail.tripModel.isAllStopsDone()

        // The pending count comes first, so 2 pending of 5 stops reads "2/5 " followed by the
        // stops label.
        tripBinding.textStops.text =
            String.format("%d/%d " + context.getString(R.string.label_stops), totalPendingStops, totalStops)

        // This check ignores case, while the colour `when` below matches status strings exactly.
        val isInProgress = tripDetail.tripModel.status.equals(
            "In-Progress",
            ignoreCase = true
        )
        tripBinding.labelLocation.text =
            if (isInProgress) context.getString(R.string.label_destination)
            else context.getString(R.string.starting_location)

        // "N/A" is shown when there is no current shipping address or its formatted text is null.
        tripBinding.textAddress.text = tripDetail.getCurrentShippingAddress()?.formattedAddress ?: "N/A"

        // status label color follows the trip status
        when (trip.status) {
            "Accepted" -> tripBinding.textTripStatus.applyTransparentBackground(
                R.color.trip_accepted
            )
            "Vehicle-Loading" -> tripBinding.textTripStatus.applyTransparentBackground(
                R.color.trip_finish_loading
            )
            "In-Progress" -> tripBinding.textTripStatus.applyTransparentBackground(
                R.color.trip_in_progress
            )
            "All-Stops-Done" -> tripBinding.textTripStatus.applyTransparentBackground(
                R.color.trip_all_stops_done
            )
            "Completed" -> tripBinding.textTripStatus.applyTransparentBackground(
                R.color.trip_completed
            )
        }
    }
}
