/*
 * Fills one stop row of a trip list. onBindView reads the stop's status, its order and shipping
 * address, and the trip's loading-screen flags for that order's workflow. From these it sets the
 * sequence label, marker icon, status chip, payment badge and item buttons. Clicks on the card,
 * verify button, capture button, instructions icon and reference row all go to one callback with
 * the holder, the clicked view and its adapter position, so the caller tells actions apart by
 * view. The trip detail is fixed for the holder's lifetime, while the stop changes on each bind.
 */
package com.mellefen.ui.trips.reorder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.custom.applyBackgroundAndTextColor
import com.mellefen.databinding.StopOrderListItemV2Binding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.makeUnderline
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail

class StopOrderVH(
    private val binding: StopOrderListItemV2Binding,
    private val tripDetail: TripDetail,
    itemCallback: (viewHolder: StopOrderVH, itemView: View, position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the root view and reused by every bind for strings and drawables.
     */
    private val context = binding.root.context

    init {
        // Applied once when the holder is created, since it does not depend on the bound stop.
        binding.orderRefNo.makeUnderline()
        binding.cvStop.setOnClickListener {
            // The position is NO_POSITION while the item is being removed or is not yet laid out,
            // so such clicks are dropped instead of reaching the callback with a bad index.
            val adapterPosition = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemCallback(this, it, adapterPosition)
            }
        }
        binding.btnVerifyItems.setOnClickListener {
            val adapterPosition = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemCallback(this, it, adapterPosition)
            }
        }
        binding.btnCaptureAssets.setOnClickListener {
            val adapterPosition = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemCallback(this, it, adapterPosition)
            }
        }
        binding.imgInstructions.setOnClickListener {
            val adapterPosition = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemCallback(this, it, adapterPosition)
            }
        }
        binding.layoutReference.setOnClickListener {
            val adapterPosition = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemCallback(this, it, adapterPosition)
            }
        }
    }

    /**
     * Lets the click callback reach this row's views through the holder it receives.
     */
    fun getBinding(): StopOrderListItemV2Binding {
        return binding
    }

    fun getTripDetail(): TripDetail {
        return tripDetail
    }

    fun onBindView(stopDetail: StopDetail) {
        // The stop status is compared ignoring case. A status that matches none of the three
        // leaves the status chip hidden.
        val isCompleted = "Completed".equals(stopDetail.stopModel.status, ignoreCase = true)
        val isInProgress = "In-Progress".equals(stopDetail.stopModel.status, ignoreCase = true)
        val isNew = "New".equals(stopDetail.stopModel.status, ignoreCase = true)
        val stopDetailModel = stopDetail.stopModel
        val order = stopDetail.orderModel
        val shippingAddress = stopDetail.shippingAddress
        val orderLines = order?.orderLines
        // Lookup keyed by the order's workflow id. When this returns null, both the verify flag
        // and the capture flag below count as false.
        val finishTrip = tripDetail.getFinishLoadingScreen(order?.orderWorkflowId)
        // With no order, verification is not needed.
        val needVerification = order?.needVerification(finishTrip?.verifyItemsEnabled == true) ?: false
        binding.textStopType.text = stopDetailModel.stopType
        // The sequence is shown unless the stop is open, the trip is optimized and the stop is
        // explicitly not optimized. For example, trip optimized with the stop flag null shows the
        // number, while trip optimized with the stop flag false and status New shows "X".
        if (isCompleted || tripDetail.tripModel.isTripOptimized != true || stopDetailModel.isStopOptimized != false) {
            binding.labelOrderSequence.text = if (isCompleted) "✓" else stopDetail.stopModel.sequence.toString()
            val stopIcon = if (stopDetailModel.pickUpOrReturnStop) R.mipmap.marker_stop_map else R.mipmap.marker_pickup_map
            binding.statusInfoIcon.setImageDrawable(context.getCompatDrawable(stopIcon))
        } else {
            // Open stop left out of an optimized route
            binding.labelOrderSequence.text = "X"
            binding.statusInfoIcon.setImageDrawable(context.getCompatDrawable(R.mipmap.marker_no_route_map))
        }
        binding.textStatus.isVisible = isInProgress || isNew || isCompleted
        if (isInProgress) {
            binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.label_in_progress), R.color.stop_in_progress)
        } else if (isNew) {
            binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.delivery), R.color.trip_accepted)
        } else if (isCompleted) {
            // Pickup, return and hub stops show a fixed "Completed" whatever the order status is.
            if (stopDetailModel.pickUpOrReturnStop || stopDetailModel.hubOrHubReturnStop) {
                binding.textStatus.applyBackgroundAndTextColor("Completed", R.color.order_delivered)
            } else {
                // Unlike the stop status, the order status is matched case-sensitively. An
                // unmatched or null status falls to the else branch and shows the raw text or
                // "N/A".
                when(order?.status) {
                    "Delivered" -> {
                        binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.delivered), R.color.order_delivered)
                    }
                    "Returned" -> {
                        binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.label_rejected), R.color.order_returned)
                    }
                    "Unable-To-Deliver" -> {
                        binding.textStatus.applyBackgroundAndTextColor(context.getString(R.string.attempted), R.color.order_unable_to_deliver)
                    }
                    else -> {
                        binding.textStatus.applyBackgroundAndTextColor(order?.status ?: "N/A", R.color.order_delivered)
                    }
                }
            }
        }

        val deliveryInstructions = order?.deliveryInstructions
        // The icon appears only for delivery stops that have non-empty instructions.
        binding.imgInstructions.isVisible = stopDetailModel.deliverStopType && !deliveryInstructions.isNullOrEmpty()
        val referenceNumber = order?.referenceNumber
        binding.orderRefNo.text = referenceNumber
        binding.layoutReference.isVisible = referenceNumber.isNullOrEmpty().not()
        val addressName = shippingAddress?.addressName
        binding.textCustomerName.isVisible = addressName.isNullOrEmpty().not()
        binding.textCustomerName.text = addressName
        binding.textShippingAddress.text = shippingAddress?.formattedAddress
        // A missing order or a missing amount counts as 0.0 and gives "prepaid". Any positive
        // amount marks the order as COD, for example 0.01.
        val codAmount = order?.cashOnDelivery ?: 0.0
        val isCOD = codAmount > 0
        // The badge text and colour are set below even when the badge is hidden.
        binding.paymentType.isVisible = stopDetailModel.deliverStopType
        binding.paymentType.applyBackgroundAndTextColor(
            if (isCOD) "COD" else binding.paymentType.context.getString(R.string.label_prepaid),
            if (isCOD) R.color.status_red_bg else R.color.status_green_bg
        )
        binding.grpExpectDelivery.isVisible = order?.expectedDateTime.isNullOrEmpty().not()
        binding.textExpectedDelivery.text = order?.expectedDateTime
        // The label needs three things at once: an open stop, at least one order line and
        // verification required.
        binding.labelVerifyStatus.isVisible = isCompleted.not() && (orderLines.isNullOrEmpty().not() && needVerification)
        binding.btnCaptureAssets.isVisible = order?.needAssetCapture(finishTrip?.captureAssetEnabled == true) ?: false
        // The button shows for any open stop with order lines. needVerification only chooses its
        // style below.
        binding.btnVerifyItems.isVisible = isCompleted.not() && orderLines.isNullOrEmpty().not()
        // A stop that needs verification gets a highlighted "verify" chip with white text and
        // icon. Otherwise it gets a grey "view items" chip in the normal text colour.
        if (needVerification) {
            binding.btnVerifyItems.apply {
                setChipBackgroundColorResource(R.color.in_progress_color)
                setChipIconResource(R.drawable.ic_round_error_24)
                text = this.context.resources.getString(R.string.verify_items)
                setTextColor(context.getCompatColor(android.R.color.white))
                setChipIconTintResource(android.R.color.white)
            }
        } else {
            binding.btnVerifyItems.apply {
                setChipBackgroundColorResource(R.color.btn_grey_color)
                setChipIconResource(R.drawable.ic_package)
                text = this.context.resources.getString(R.string.view_items)
                setTextColor(context.getCompatColor(R.color.app_text_color))
                setChipIconTintResource(R.color.app_text_color)
            }
        }
    }
}
