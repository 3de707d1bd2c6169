/*
 * Shows the end-of-trip summary where a driver reviews completed stops and swipes to end the trip.
 * Trip info is fetched through the fragment-scoped summary model. Each successful result stores
 * tripDetail, checks for a fake-attempt stop, validates counts, binds the header and stop list,
 * and then arms the swipe button. A swipe goes to payment, to the end form, or straight to the
 * status update through the activity-scoped TripViewModel, which also handles stop reordering.
 * tripDetail and poAdapter must be set by a successful fetch before the swipe or tab code can run.
 */
package com.mellefen.ui.trips.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.custom.applyTransparentBackground
import com.mellefen.databinding.FragmentTripEndBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.ui.trips.info.TripInfoViewModel
import com.mellefen.ui.trips.reorder.OrderAdapter
import com.mellefen.widget.swipebutton.DimensionUtils
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@AndroidEntryPoint
class TripEndFragment : Hilt_TripEndFragment() {

    /**
     * Scoped to the activity, so other screens in the same activity share this instance; it
     * carries the end-trip status update and the reorder call.
     */
    internal val viewModel: TripViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it owns the trip-info fetch that drives everything bound on this
     * screen.
     */
    private val summaryViewModel: TripInfoViewModel by viewModels()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTripEndBinding

    /**
     * Created in onBindData, which runs before any tab selection can call populateStopsByStatus.
     */
    private lateinit var poAdapter: OrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A flag inherited from the base class, raised in onCreate so that it is already true
        // before the view is created.
        listenFakeAttempt = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTripEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add 80dp bottom padding to the stop list
        binding.rvStops.run {
            // Keeps the existing start, top and end padding and replaces only the bottom value
            // with 80dp converted to pixels.
            setPadding(paddingStart, paddingTop, paddingEnd, DimensionUtils.dpToPx(requireContext(), 80))
        }

        binding.imgBack.setOnSafeClickListener { requireActivity().finish() }

        // Pull-to-refresh only triggers a refetch; the observer below rebinds the screen and stops
        // the spinner.
        binding.swipeRefresh.setOnRefreshListener { summaryViewModel.fetchTripInfo() }

        // A Success result rebinds the whole screen. Loading shows the refresh spinner, and any
        // other state just clears it.
        summaryViewModel.tripDetail.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                tripDetail = it.data
                tripOptionCallback.findFakeAttemptStop { fakeAttemptStop -> onFakeAttemptStopFound(fakeAttemptStop) }
                validateCount(tripDetail)
                onBindData(tripDetail)
                // The swipe listener is set only after data has arrived, so swipeEndTrip never
                // runs with tripDetail unset.
                binding.swipeBtn.setOnActiveListener { swipeEndTrip() }
            }
            binding.swipeRefresh.isRefreshing = it is ResultState.Loading
        }
    }

    /**
     * The checks run in order, so pending cost components win even when all stops are done. For
     * example, a non-empty costComponents list with isAllStopsDone true still goes to payment. An
     * empty or null list with stops still open only shows the toast.
     */
    private fun swipeEndTrip() {
        when {

            // Pending cost components → payment screen
            tripDetail.orderModel?.costComponents?.isNotEmpty() == true -> {
                tripOptionCallback.navigateTo(TripEndFragmentDirections.actionFragmentTripEndToPayment())
            }

            tripDetail.tripModel.isAllStopsDone() -> {

                if (tripDetail.currentScreen.inputFields.isNotEmpty())
                // End form (has input fields) → EndForm screen
                    tripOptionCallback.navigateTo(TripEndFragmentDirections.actionFragmentTripEndToForm())

                else
                // No form → directly end trip status step
                    updateStatusToServer()

            }

            else -> baseActivity.showToast("Screen not found")
        }

        // Runs after every branch, including the toast case, so the button state is flipped
        // however the swipe was handled.
        binding.swipeBtn.toggleState()
    }

    private fun updateStatusToServer() {
        // Sends an empty multipart body because there is no end form to submit.
        // tripResponseCallback from the base class handles the reply.
        viewModel.startEndTripUpdateStatus(MultipartBody.Builder(), callback = tripResponseCallback)
    }

    /**
     * Called with the completed stop that the activity found flagged as a fake attempt, once the
     * driver confirms its alert: that stop is reordered to be delivered again.
     */
    private fun onFakeAttemptStopFound(fakeAttemptStop: StopDetail) {
        reorderStop(fakeAttemptStop)
    }

    /** Counts the completed stops of each tab and rebuilds the tabs on the main thread. */
    private suspend fun CoroutineScope.validateCountInBackground(tripDetail: TripDetail) {
        TripEndFragmentValidateCountClosure(tripDetail, this@TripEndFragment).invoke(this)
    }

    private fun validateCount(tripDetail: TripDetail) {
        if (!tripDetail.hasShipmentOrder) {
            binding.tabs.visibility = View.GONE
            return
        }
        // Runs on the IO dispatcher inside the fragment's lifecycleScope, so the work is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            validateCountInBackground(tripDetail)
        }
    }

    private fun onBindData(tripDetail: TripDetail) {
        bindHeader(tripDetail)

        // Built from the latest tripDetail on every successful fetch. The click callback uses only
        // the stop argument to start a reorder; a delivered stop is not reopened.
        poAdapter = OrderAdapter(requireContext(), tripDetail) { _, _, stopDetail, _ ->
            if (!"Delivered".equals(stopDetail.orderModel?.status, true)) reorderStop(stopDetail)
        }
        binding.rvStops.adapter = poAdapter

        // The first render uses the all-stops filter, before any tab is selected.
        populateStopsByStatus(R.id.tab_all_stops)

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the all-stops filter.
                populateStopsByStatus(tab?.id ?: R.id.tab_all_stops)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun bindHeader(tripDetail: TripDetail) {
        val tripModel = tripDetail.tripModel

        binding.tripNumberText.text = tripModel.tripNumber

        // A null customer list leaves the text null. Otherwise the names are joined with the
        // default ", " separator.
        binding.customerName.text = tripModel.customers?.joinToString { customer -> "${customer.name}" }

        // With five stops, for example, the text reads "5 " followed by the stops label.
        binding.textStops.text = String.format(
            "%d ${getString(R.string.label_stops)}",
            tripDetail.stopDetails.size
        )

        binding.textTripStatus.text = tripModel.status
        // Status values other than these four keep the existing background.
        when (tripModel.status) {
            "Accepted" -> binding.textTripStatus.applyTransparentBackground(R.color.trip_accepted)
            "All-Stops-Done" -> binding.textTripStatus.applyTransparentBackground(R.color.trip_all_stops_done)
            "Completed" -> binding.textTripStatus.applyTransparentBackground(R.color.trip_completed)
            "In-Progress" -> binding.textTripStatus.applyTransparentBackground(R.color.trip_in_progress)
        }

        binding.layoutHeader.visibility = View.VISIBLE
    }

    /**
     * The view is checked at entry and again in the callback, because the result can arrive after
     * the view is gone. On an error, the retry dialog calls this same method with the same stop.
     */
    internal fun reorderStop(stopDetail: StopDetail) {
        if (view == null) return

        viewModel.updateReorder(stopDetail) {
            if (view == null || context == null) return@updateReorder

            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(
                        it.exception,
                        EMessageType.RETRY_BOTTOM_SHEET_DIALOG,
                        retry = { reorderStop(stopDetail) }
                    )
                }
                is ResultState.Loading -> baseActivity.showProgressDialog(R.string.msg_processing)

                is ResultState.Success -> {
                    tripOptionCallback.notifyLiveTracking()
                    hideLoading()
                    baseActivity.showToast(getString(R.string.stops_are_reorder_success))

                    // On success it refreshes live tracking, closes the progress dialog, shows a
                    // toast and then moves to the routes screen.
                    tripOptionCallback.initNavigateTo(R.id.fragment_routes)
                }
            }
        }
    }

    private fun populateStopsByStatus(tabId: Int) {
        // Every tab keeps only stops whose status is "Completed", ignoring case, and then narrows
        // further by stop type or order status. For example, a completed deliver stop whose order
        // is "Returned" shows under both the all-stops tab and the rejected tab.
        val filteredStops = when (tabId) {

            R.id.tab_all_stops -> {
                binding.textEmptyState.text = "No Completed Packages"
                tripDetail.stopDetails.filter {
                    it.stopModel.status.equals("Completed", true)
                }
            }

            R.id.tab_delivered -> {
                binding.textEmptyState.text = getString(R.string.no_delivered)
                tripDetail.stopDetails.filter { sm ->
                    sm.stopModel.deliverStopType &&
                            sm.stopModel.status.equals("Completed", true) &&
                            sm.orderModel?.status == "Delivered"
                }
            }

            R.id.tab_attempted -> {
                binding.textEmptyState.text = getString(R.string.no_undelivered)
                tripDetail.stopDetails.filter { sm ->
                    sm.stopModel.deliverStopType &&
                            sm.stopModel.status.equals("Completed", true) &&
                            sm.orderModel?.status == "Unable-To-Deliver"
                }
            }

            R.id.tab_rejected -> {
                binding.textEmptyState.text = getString(R.string.no_reject)
                tripDetail.stopDetails.filter { sm ->
                    sm.stopModel.deliverStopType &&
                            sm.stopModel.status.equals("Completed", true) &&
                            sm.orderModel?.status == "Returned"
                }
            }

            R.id.tab_picked -> {
                binding.textEmptyState.text = getString(R.string.no_packages)
                tripDetail.stopDetails.filter { sm ->
                    sm.stopModel.stopType == "Pickup" &&
                            sm.stopModel.status.equals("Completed", true)
                }
            }

            // The hub tab matches the hubOrHubReturnStop flag, while the RTO tab below matches the
            // exact stop type "Hub".
            R.id.tab_hub -> {
                binding.textEmptyState.text = getString(R.string.no_packages)
                tripDetail.stopDetails.filter { sm ->
                    sm.stopModel.hubOrHubReturnStop &&
                            sm.stopModel.status.equals("Completed", true)
                }
            }

            R.id.tab_rto -> {
                binding.textEmptyState.text = getString(R.string.no_packages)
                tripDetail.stopDetails.filter { sm ->
                    sm.stopModel.stopType == "Hub" &&
                            sm.stopModel.status.equals("Completed", true)
                }
            }

            else -> {
                // An unknown tab id shows an empty list with the generic empty message.
                binding.textEmptyState.text = getString(R.string.no_packages)
                emptyList()
            }
        }

        // The empty-state visibility is set in the commit callback, after the adapter has applied
        // the new list.
        poAdapter.submitList(filteredStops) {
            binding.textEmptyState.visibility =
                if (filteredStops.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val TAG = "TripEnd"
    }
}
