/*
 * Renders one hub stop row in a reorder list. The constructor wires the verify-items chip and the
 * stop card to one shared item callback and hides the standard stop widgets once per holder.
 * onBindView then fills the name, address, item count, marker icon, sequence label and status chip
 * from a StopDetail, using the trip's optimization flag. Because holders are recycled, the name,
 * chip and stop-type views set their visibility in both branches on every bind.
 */
package com.mellefen.ui.trips.reorder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.custom.applyBackgroundAndTextColor
import com.mellefen.databinding.StopOrderListItemV2Binding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getCompatDrawable
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import java.util.Locale

/**
 * tripDetail is fixed per holder and read at bind time, so every row this holder shows is judged
 * against the same trip's optimization flag.
 */
class HubStopVH(val binding: StopOrderListItemV2Binding, val tripDetail: TripDetail, itemCallback: (HubStopVH, View, Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    init {
        // Grey chip style for the verify-items button
        binding.btnVerifyItems.apply {
            setChipBackgroundColorResource(R.color.btn_grey_color)
            setTextColor(context.getCompatColor(R.color.app_text_color))
            setChipIconTintResource(R.color.app_text_color)
            setOnClickListener { btn ->
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemCallback(this@HubStopVH, btn, position)
                }
            }
        }
        binding.cvStop.setOnClickListener { view ->
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The clicked view is passed along so the receiver can tell a card tap from a chip
                // tap, since both share one callback.
                itemCallback(this, view, position)
            }
        }

        // Hide the standard stop elements
        binding.imgInstructions.visibility = View.GONE
        binding.layoutReference.visibility = View.GONE
        binding.paymentType.visibility = View.GONE
        binding.grpExpectDelivery.visibility = View.GONE
        binding.labelVerifyStatus.visibility = View.GONE
    }

    fun onBindView(stopDetail: StopDetail) {
        val isDelivered = "Completed".equals(stopDetail.stopModel.status, ignoreCase = true)
        val isInProgress = "In-Progress".equals(stopDetail.stopModel.status, ignoreCase = true)
        // Statuses are matched ignoring case, and only "New" counts as a delivery; any status
        // other than these three sets none of the flags.
        val isDelivery = "New".equals(stopDetail.stopModel.status, ignoreCase = true)
        val stop = stopDetail.stopModel
        val address = stopDetail.shippingAddress

        binding.textCustomerName.apply {
            val name = address?.addressName
            if(!name.isNullOrEmpty()){
                text = name
                visibility = View.VISIBLE
            }
            else visibility = View.GONE
        }

        binding.textShippingAddress.text = address?.formattedAddress

        binding.btnVerifyItems.apply {
            val items = stop.hubOrderList
            if (!items.isNullOrEmpty()) {
                // Shows the hub order count, e.g. four orders gives "View All (4)".
                text = String.format(Locale.getDefault(), "View All (%d)", items.size)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The no-route marker appears only when the stop is not completed, the trip flag is
        // exactly true and the stop flag is exactly false; a null on either flag, e.g. trip true
        // with stop null, keeps the pickup marker.
        if (isDelivered || tripDetail.tripModel.isTripOptimized != true || stop.isStopOptimized != false) {
            binding.statusInfoIcon.setImageDrawable(context.getCompatDrawable(R.mipmap.marker_pickup_map))
        } else {
            binding.statusInfoIcon.setImageDrawable(context.getCompatDrawable(R.mipmap.marker_no_route_map))
        }

        binding.textStopType.visibility = if (!stop.stopType.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.textStopType.text = stop.stopType

        // Uses the same unrouted test as the icon, checked first so an unrouted open stop shows
        // "X"; completed stops show a check mark, and all others show their sequence, e.g. 3 shows
        // "3".
        when {
            !isDelivered && tripDetail.tripModel.isTripOptimized == true && stop.isStopOptimized == false -> {
                binding.labelOrderSequence.text = "X"
            }
            isDelivered -> {
                binding.labelOrderSequence.text = "✓"
            }
            else -> {
                binding.labelOrderSequence.text = stopDetail.stopModel.sequence.toString()
            }
        }

        // Apply the status label
        binding.textStatus.visibility = View.VISIBLE
        when {
            isInProgress -> {
                binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.label_in_progress), R.color.stop_in_progress)
            }
            isDelivery -> {
                binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.delivery), R.color.trip_accepted)
            }
            isDelivered -> {
                binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.delivered), R.color.order_delivered)
            }
            else -> {
                binding.textStatus.visibility = View.GONE
            }
        }
    }
}
