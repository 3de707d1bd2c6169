/*
 * Binds one stop of a trip's order into a reorder-list row: the constructor fixes the per-order
 * fields (reference number, customer name, click routing), and `onBindView` fills in the per-stop
 * fields (address, sequence badge, marker icon, facilities and status chip). Both tappable views
 * report the holder, the tapped view and the adapter position through the same `itemCallback`, so
 * the caller tells taps apart by the view.
 */
package com.mellefen.ui.trips.reorder

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.custom.applyBackgroundAndTextColor
import com.mellefen.databinding.TripOrderListItemV2Binding
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.makeUnderline
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.google.android.material.color.MaterialColors
import net.mellefen.driverapp.R

class TripOrderVH constructor(
        val binding: TripOrderListItemV2Binding,
        val tripDetail: TripDetail,
        itemCallback: (TripOrderVH, View, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Order data comes from the shared `TripDetail` given at construction, so every row built with
     * the same trip shows the same order header.
     */
    private val orderModel = tripDetail.orderModel
    private val context = binding.root.context
    private val defaultCardColor = MaterialColors.getColor(binding.cvStop, R.attr.colorSurface)

    init {
        // The reference number falls back to the order number when it is null or empty; if both
        // are empty, the reference row is hidden below.
        var orderRefNumber = orderModel?.referenceNumber

        if (orderRefNumber.isNullOrEmpty()) {
            orderRefNumber = orderModel?.number
        }

        with(binding) {
            binding.orderRefNo.makeUnderline()

            // Ref. No
            binding.orderRefNo.text = orderRefNumber
            binding.layoutReference.visibility = if (orderRefNumber.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.textTitle.text = orderModel?.customer?.name

            // Taps that arrive while the holder has no adapter position (`NO_POSITION`) are
            // dropped, so the callback never gets -1.
            cvStop.setOnClickListener { view ->
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { itemCallback(this@TripOrderVH, view, it) }
            }

            binding.layoutReference.setOnClickListener { view ->
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    itemCallback(this@TripOrderVH, view, it)
                }
            }
        }
    }

    fun onBindView(stopDetail: StopDetail) {
        val stopModel = stopDetail.stopModel
        // Status checks ignore case, so "completed" and "COMPLETED" both count.
        val isCompletedStop = "Completed".equals(
                stopDetail.stopModel.status,
                ignoreCase = true
        )

        binding.textAddress.text = stopDetail.shippingAddress?.formattedAddress

        // Branch order matters: a completed stop always shows a check mark, even on an optimized
        // trip where the stop was not optimized. Only an explicit `false` marks a stop as
        // unrouted; a null `isStopOptimized` falls through to the numeric sequence.
        when {
            isCompletedStop -> {
                binding.labelOrderSequence.text = "\u2713"
                binding.statusInfoIcon.setImageDrawable(context.getCompatDrawable(com.mellefen.R.mipmap.marker_delivery_map))
            }
            tripDetail.tripModel.isTripOptimized == true && stopModel.isStopOptimized == false -> {
                binding.labelOrderSequence.text = "X"
                binding.statusInfoIcon.setImageDrawable(context.getCompatDrawable(com.mellefen.R.mipmap.marker_no_route_map))
            }
            else -> {
                binding.labelOrderSequence.text = stopDetail.stopModel.sequence.toString()
                binding.statusInfoIcon.setImageDrawable(context.getCompatDrawable(com.mellefen.R.mipmap.marker_delivery_map))
            }
        }

        val facilities = stopDetail.shippingAddress?.getFacilityDetails()
        // Facilities appear only when the address has facility text and the order has a labour
        // value. Visibility is set on every bind so a recycled row cannot keep the text of an
        // earlier stop.
        val textFacilitiesVisible = !facilities.isNullOrEmpty() && tripDetail.orderModel?.labour != null
        binding.textFacilities.apply {
            if (textFacilitiesVisible) {
                text = HtmlCompat.fromHtml(facilities.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            visibility = if (textFacilitiesVisible) View.VISIBLE else View.GONE
        }


        when {
            "In-Progress".equals(stopDetail.stopModel.status, ignoreCase = true) ->
                binding.textStatus.applyBackgroundAndTextColor(
                        context.getString(com.mellefen.R.string.label_in_progress), com.mellefen.R.color.stop_in_progress)
            // "In-Progress" is tested first. Any status that is neither in progress nor completed
            // shows the delivery label.
            isCompletedStop ->
                binding.textStatus.applyBackgroundAndTextColor(
                        context.getString(com.mellefen.R.string.delivered), com.mellefen.R.color.order_delivered)
            else ->
                binding.textStatus.applyBackgroundAndTextColor(
                        context.getString(com.mellefen.R.string.delivery), com.mellefen.R.color.trip_accepted)
        }
    }
}
