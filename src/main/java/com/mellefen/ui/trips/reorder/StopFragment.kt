/*
 * Shows one trip stop as a page of detail: its sequence marker, address, customer, payment type,
 * expected time, status chip, hub order count, order reference and stop-type icon. The stop comes
 * from the fragment arguments, but nothing is drawn until the activity-scoped TripViewModel emits
 * trip details. onBindView then merges that trip with the stop, using the trip's order when the
 * stop has none. Every field is set again on each successful emission, so the page follows the
 * latest trip data.
 */
package com.mellefen.ui.trips.reorder

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.mellefen.R
import com.mellefen.custom.applyBackgroundAndTextColor
import com.mellefen.databinding.FragmentStopPageViewBinding
import com.mellefen.extension.copyToClipboard
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.showToast
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection is needed here for the activity-scoped view model lookup to work.
 */
@AndroidEntryPoint
class StopFragment : Hilt_StopFragment() {

    private val viewModel: TripViewModel by activityViewModels()

    private var _binding: FragmentStopPageViewBinding? = null
    /**
     * Valid only between onCreateView and the end of the view's life; access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var stopDetail: StopDetail

    companion object {
        const val STOP_DATA = "stop_data"
        private const val POSITION = "position"

        /**
         * This is the only way the arguments needed by onViewCreated get set; an instance made any
         * other way crashes there.
         */
        fun newInstance(stopDetail: StopDetail, position: Int): StopFragment {
            val args = Bundle().apply {
                putParcelable(STOP_DATA, stopDetail)
                putInt(POSITION, position)
            }
            return StopFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStopPageViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the typed getParcelable on API 33 and up, and a cast on older versions. If the key
        // is missing or holds another type, the result is null and the !! throws.
        stopDetail = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(STOP_DATA, StopDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(STOP_DATA) as? StopDetail
            }
        }!!

        // Loading and error states are ignored, so the page keeps whatever it last bound, or the
        // bare layout, until a Success arrives.
        viewModel.tripDetails.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultState.Success -> onBindView(result.data, stopDetail)
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onBindView(tripDetail: TripDetail, stopDetail: StopDetail) {
        val stopModel = stopDetail.stopModel
        // A stop-level order takes precedence; the trip's order is the fallback, and both may be
        // null.
        val orderModel = stopDetail.orderModel ?: tripDetail.orderModel
        val shippingAddress = stopDetail.shippingAddress
        val context = requireContext()

        // Stop status is matched without regard to case, so "completed" and "COMPLETED" both
        // count.
        val isCompleted = "Completed".equals(stopDetail.stopModel.status, ignoreCase = true)
        val isInProgress = "In-Progress".equals(stopDetail.stopModel.status, ignoreCase = true)
        val isStatusNew = "New".equals(stopDetail.stopModel.status, ignoreCase = true)

        // Completed stops show a check mark, stops left out of an optimized trip show "X"
        if (isCompleted) {
            binding.labelOrderSequence.text = "\u2713"
        } else if (tripDetail.tripModel.isTripOptimized == true && stopModel.isStopOptimized == false) {
            binding.labelOrderSequence.text = "X"
        } else {
            binding.labelOrderSequence.text = stopDetail.stopModel.sequence.toString()
        }

        binding.addressTextView.text = shippingAddress?.formattedAddress
        val customerName = shippingAddress?.addressName
        binding.customerName.text = customerName
        binding.customerName.isVisible = !customerName.isNullOrEmpty()

        // A missing order or a null cod flag counts as prepaid and gets the green style.
        val isCod = orderModel?.cod ?: false
        with(binding.paymentType) {
            // The payment chip only appears on stops where deliverStopType is true.
            isVisible = stopModel.deliverStopType
            val paymentLabel = if (isCod) {
                "COD"
            } else {
                context.getString(R.string.label_prepaid)
            }
            applyBackgroundAndTextColor(
                paymentLabel,
                if (isCod) R.color.status_red_bg else R.color.status_green_bg
            )
        }

        val expectedDateTime = orderModel?.expectedDateTime
        binding.group2.isVisible = !expectedDateTime.isNullOrEmpty()
        binding.textExpectedDelivery.text = expectedDateTime

        with(binding.textStatus) {
            // The branches are checked in order, and a status matching none of the three leaves
            // the chip as it was before.
            when {
                isInProgress -> {
                    applyBackgroundAndTextColor(
                        context.getString(R.string.label_in_progress), R.color.stop_in_progress
                    )
                }

                isStatusNew -> {
                    applyBackgroundAndTextColor(
                        context.getString(R.string.delivery), R.color.trip_accepted
                    )
                }

                isCompleted -> {
                    if (stopModel.pickUpOrReturnStop || stopModel.hubOrHubReturnStop) {
                        applyBackgroundAndTextColor(
                            "Completed", R.color.order_delivered
                        )
                    } else {
                        // Unlike the stop status, the order status is matched with exact case. For
                        // example, a completed delivery stop with order status "Returned" shows
                        // the rejected label in the returned colour, while "returned" falls to the
                        // else branch and is shown as is.
                        when (orderModel?.status) {
                            "Delivered" -> {
                                applyBackgroundAndTextColor(
                                    context.getString(R.string.delivered), R.color.order_delivered
                                )
                            }

                            "Returned" -> {
                                applyBackgroundAndTextColor(
                                    context.getString(R.string.label_rejected), R.color.order_returned
                                )
                            }

                            "Unable-To-Deliver" -> {
                                applyBackgroundAndTextColor(
                                    context.getString(R.string.attempted),
                                    R.color.order_unable_to_deliver
                                )
                            }

                            else -> {
                                applyBackgroundAndTextColor(
                                    orderModel?.status ?: "N/A", R.color.order_delivered
                                )
                            }
                        }
                    }
                }
            }
        }

        val hubOrders = stopModel.hubOrderList
        binding.chipHubOrders.isVisible = !hubOrders.isNullOrEmpty()
        // The count is only visible when the list is non-empty, so the "0" fallback is never
        // shown.
        binding.chipHubOrders.text = hubOrders?.size?.toString() ?: "0"

        val orderRefNo = orderModel?.referenceNumber
        with(binding.orderRefNo) {
            text = orderRefNo
            makeUnderline()
        }
        binding.referanceLayout.setOnClickListener {
            // Copies the reference captured at bind time, and the callback reports whether the
            // copy succeeded.
            context.copyToClipboard(orderRefNo) { copied ->
                val messageResId = if (copied) {
                    R.string.reference_copied
                } else {
                    R.string.copy_error
                }
                context.showToast(context.getString(messageResId))
            }
        }

        // A null or empty stop type is treated as a delivery stop, both for the label and for the
        // branch below.
        val stopType = stopModel.stopType.takeIf { it.isNullOrEmpty().not() } ?: "Delivery"
        binding.textStopType.text = stopType

        // The match is exact-case. Hub stops always hide the reference row, while the other types
        // show it only when a reference exists.
        when (stopType) {
            "Hub", "Hub Return" -> {
                binding.referanceLayout.isVisible = false
                binding.statusInfoIcon.setImageDrawable(
                    context.getCompatDrawable(R.mipmap.marker_pickup_map)
                )
            }

            "Pickup" -> {
                binding.referanceLayout.isVisible = orderRefNo.isNullOrEmpty().not()
                binding.statusInfoIcon.setImageDrawable(
                    context.getCompatDrawable(R.mipmap.marker_stop_map)
                )
            }

            "Delivery" -> {
                binding.referanceLayout.isVisible = orderRefNo.isNullOrEmpty().not()
                binding.statusInfoIcon.setImageDrawable(
                    context.getCompatDrawable(R.mipmap.marker_pickup_map)
                )
            }

            else -> {
                binding.referanceLayout.isVisible = orderRefNo.isNullOrEmpty().not()
            }
        }
    }
}
