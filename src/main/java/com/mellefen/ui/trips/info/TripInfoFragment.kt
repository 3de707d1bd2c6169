/*
 * Shows one trip's details and lets the driver mark it as done. The view model's tripDetail
 * LiveData drives the screen: loading toggles a spinner, success binds the trip into the views and
 * keeps it in tripDetail, and an error shows a toast and leaves the screen. Distance is refreshed
 * when the view is created, on each return to RESUMED, and on each location broadcast received
 * between onResume and onPause. The Done button reads the stored trip, checks its pending stops,
 * and asks the host activity to complete it through TripCompleteCallback.
 */
package com.mellefen.ui.trips.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.updateBounds
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mellefen.R
import com.mellefen.custom.applyTransparentBackground
import com.mellefen.databinding.FragmentTripInfoBinding
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.home.NavigationCallback
import com.mellefen.ui.trips.TripCompleteCallback
import com.mellefen.utilities.toTimeDifference
import com.mellefen.utilities.parseToDate
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class TripInfoFragment : Hilt_TripInfoFragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: FragmentTripInfoBinding

    internal val viewModel: TripInfoViewModel by viewModels()

    /**
     * Set in onAttach, which throws if the host does not implement the callback, so later uses can
     * assume it is present.
     */
    private lateinit var tripCompleteCallback: TripCompleteCallback
    /**
     * Stays null until the first successful load is bound; until then onClickDone returns without
     * doing anything.
     */
    private var tripDetail: TripDetail? = null
    /**
     * Only set when the host implements NavigationCallback; otherwise it stays null.
     */
    var navigationCallback: NavigationCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TripCompleteCallback) {
            tripCompleteCallback = context
        } else {
            // Attaching to a host without TripCompleteCallback fails here, so the screen cannot be
            // shown without a way to complete trips.
            throw IllegalAccessError("Activity must be implemented TripCompleteCallback")
        }
        if (context is NavigationCallback) {
            navigationCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTripInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        // Together with the RESUMED block below, this runs twice on first display: once here and
        // once when the view first reaches RESUMED.
        viewModel.updateGPSDistance()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block does not suspend, so it runs once each time the view lifecycle enters
            // RESUMED and is cancelled when it drops below.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.updateGPSDistance()
            }
        }

        binding.btnDone.setOnSafeClickListener {
            onClickDone()
        }

        viewModel.tripDetail.observe(viewLifecycleOwner) { resultState ->
            binding.layoutLoading.isVisible = resultState is ResultState.Loading
            when (resultState) {
                is ResultState.Loading -> {
                }

                is ResultState.Success -> {
                    // Binding is deferred to a posted runnable. The view may be destroyed before
                    // it runs, so a null view skips binding.
                    binding.root.post {
                        if (this@TripInfoFragment.view == null) {
                            return@post
                        }
                        bindTripDetails(resultState.data)
                        binding.nestedScrollView.isVisible = true
                    }
                }

                is ResultState.Error -> {
                    // On failure the user sees the error message and the screen is popped.
                    requireContext().showToast(resultState.exception.errorMessage)
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun onClickDone() {
        if (tripDetail == null) return
        val allPendingStopDetails = tripDetail!!.pendingStopDetails
        // Counts pending stops whose stop model is a pick-up/return or hub/hub-return stop. For
        // example, three pending stops with one pick-up stop gives 1, which blocks completion.
        val unDoneStops = allPendingStopDetails.count {
            with(it.stopModel) {
                pickUpOrReturnStop || hubOrHubReturnStop
            }
        }
        if (unDoneStops > 0) {
            baseActivity.showInfoBottomDialog(
                getString(R.string.title_cant_complete), getString(R.string.msg_cant_complete)
            )
        } else {
            val sb = SpannableStringBuilder()
            sb.append(getString(R.string.msg_make_done), RelativeSizeSpan(1.1f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append("\n\n")
            // info icon in front of the learn-more text
            val drawableColor = requireContext().getCompatColor(R.color.subtitle_2_text_color)
            val colorFilter = PorterDuffColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP)
            val drawable = requireContext().getAppCompatDrawable(R.drawable.ic_outline_info_24)!!
            // Sets the right and bottom edges to 32 and 33; left and top keep their current
            // values.
            drawable.updateBounds(right = 32, bottom = 33)
            drawable.colorFilter = colorFilter
            // DynamicDrawableSpan.ALIGN_CENTER exists only from API 29. Older devices use the
            // default ImageSpan alignment, which is bottom alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The single space is the character the image span draws over.
                sb.append(" ", ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                sb.append(" ", ImageSpan(drawable), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // learn-more text in subtitle_2_text_color
            sb.append(" ")
            val spanColor = requireContext().getCompatColor(R.color.subtitle_2_text_color)
            sb.append(getString(R.string.msg_make_done_learn), ForegroundColorSpan(spanColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The callback reads tripDetail again when the user confirms, so the most recently
            // bound trip is the one completed.
            baseActivity.showConfirmBottomDialog(R.string.confirm, SpannedString(sb), true) {
                tripDetail?.let {
                    // The screen is popped only when the host calls back after marking the trip
                    // done.
                    tripCompleteCallback.markTripAsDone(it) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so location updates refresh the distance
        // only while the fragment is resumed.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            locationBroadcastReceiver,
            IntentFilter("net.mellefen.driverapp_FILTERED_LOCATION_BROADCAST")
        )
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(locationBroadcastReceiver)
        super.onPause()
    }

    private val locationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            // API 33 adds the typed getParcelableExtra. Older versions fall back to the untyped
            // call and a safe cast, so a non-Location extra becomes null and is ignored.
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "net.mellefen.driverapp.extra.LOCATION",
                    Location::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("net.mellefen.driverapp.extra.LOCATION") as? Location
            }

            // The Location value only acts as a trigger here; it is not passed to the view model.
            if (location != null) {
                viewModel.updateGPSDistance()
            }
        }
    }

    private fun findTripDuration(startTime: String) {
        // The start time must match the pattern "MMM dd, yyyy HH:mm". A string that fails to
        // parse, or an empty difference, shows "0:00".
        val date = startTime.parseToDate("MMM dd, yyyy HH:mm")
        val tripDuration = date?.toTimeDifference ?: ""
        binding.textTripDuration.text = tripDuration.ifEmpty { String.format("%s", "0:00") }
    }

    private fun bindTripDetails(tripDetail: TripDetail) {
        // Stored so that onClickDone can inspect the pending stops.
        this.tripDetail = tripDetail

        val trip = tripDetail.tripModel
        val allStops = tripDetail.stopDetails
        val order = tripDetail.orderModel
        // The footer with the Done button shows only when the status equals "In-Progress" (case
        // ignored) and the trip has no order.
        binding.layoutFooter.isVisible = trip.status.equals("In-Progress", true) && order == null

        // Names are joined with the default ", " separator, and a null name becomes an empty
        // entry. A null customer list leaves the text null.
        binding.textCustomer.text = trip.customers?.joinToString { it.name ?: "" }
        binding.textTripNumber.text = trip.tripNumber

        binding.textAcceptedTime.text = trip.scheduledAt

        if (trip.isAccepted()) {
            binding.textStartTime.apply {
                setTextColor(requireContext().getCompatColor(R.color.status_light_red_bg))
                text = getString(R.string.not_started)
            }
        } else {
            val startedAt = trip.startedAt
            if (!startedAt.isNullOrEmpty()) {
                binding.textStartTime.text = startedAt
                findTripDuration(startedAt)
            } else {
                binding.textStartTime.text = "N/A"
            }
        }

        // with an order, the last stop is left out of the stop list
        val stopCount = if (order != null) {
            // With an order, the last stop is dropped from the list. For example, four stops show
            // three. An empty list gives -1, so no stop adapter is set.
            allStops.size - 1
        } else {
            allStops.size
        }

        if (order != null) {
            if (order.pickupDatetime.isNullOrEmpty().not()){
                binding.textPickupTime.text = "Reach Pick up location at ${order.pickupDatetime}"
            }
            // The pick-up time line appears only when the trip is accepted and the order has a
            // pick-up time. The text is set just above only in that second case.
            binding.textPickupTime.isVisible = trip.isAccepted() && order.pickupDatetime.isNullOrEmpty().not()
            binding.textDropOff.text = order.shippingAddress?.formattedAddress

            binding.layoutPaymentInfo.isVisible = order.paymentMode.isNullOrEmpty().not()
            binding.textPaymentInfo.text = order.paymentMode

            binding.textPickUp.text = order.pickupAddress?.formattedAddress
            if (order.labour != null) {
                binding.textLabour.text = order.labour?.noOfLabours.toString()
                binding.textLabourCost.text = order.labour?.labourCost.toString()
                binding.dropFacilities.isVisible = true
                binding.textPickUpFacilities.isVisible = true
                // Facility details are parsed as HTML in legacy mode, and a missing address yields
                // empty text.
                binding.textPickUpFacilities.text =
                    HtmlCompat.fromHtml(
                        order.pickupAddress?.getFacilityDetails() ?: "",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                binding.dropFacilities.text =
                    HtmlCompat.fromHtml(
                        order.shippingAddress?.getFacilityDetails() ?: "",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else {
                binding.layoutLabour.isVisible = false
            }


            // A null item list is treated as empty, which also hides layoutItems below.
            val items = order.items ?: emptyList()
            binding.rvItems.apply {
                // Items are laid out in rows starting from the start edge.
                val layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                setLayoutManager(layoutManager)
                adapter = ItemAdapter().apply {
                    submitList(items)
                }
            }

            binding.layoutItems.isVisible = items.isNotEmpty()
        } else {
            binding.textPickupTime.isVisible = false
            // Without an order, both the pick-up and drop-off lines come from the trip's pickup
            // hub address.
            binding.textPickUp.text = trip.pickupHub?.address?.formattedAddress
            binding.textDropOff.text = trip.pickupHub?.address?.formattedAddress
            binding.labelPaymentInfo.isVisible = false
            binding.layoutLabour.isVisible = false
            binding.layoutItems.isVisible = false
        }

        // When stopCount is zero or less, rvStops keeps whatever adapter it already had.
        if (stopCount > 0) {
            binding.rvStops.adapter = StopAdapter().apply {
                // Takes the first stopCount stops, which omits the last stop when there is an
                // order.
                submitList(allStops.subList(0, stopCount))
            }
        }

        binding.textTripStatus.text = trip.status

        // Matching here is exact and case-sensitive, unlike the check at 218. Any other status
        // keeps the default background.
        when (trip.status){
            "Accepted" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_accepted)
            }
            "In-Progress" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_in_progress)
            }
            "Completed" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_completed)
            }
            "All-Stops-Done" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_all_stops_done)
            }
        }

    }
}
