/*
 * Shows a completed-trip summary: a header with trip number, customers, stop counts, schedule and
 * a status chip, above a list of completed stops filtered by the selected tab. Trip data comes
 * from the fragment-scoped TripInfoViewModel, and each success result is stored, passed to
 * validateCount, then drawn by onBindData. Pull-to-refresh just asks that view model to fetch
 * again. Tapping a row goes through onClickReAttempt, which finds the same stop in the
 * activity-scoped TripViewModel and sends a reorder update. populateStopsByStatus reads the stored
 * tripDetail and poAdapter, and it is only called from onBindData and the tab listener registered
 * there, after both are set.
 */
package com.mellefen.ui.trips.reorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.custom.applyTransparentBackground
import com.mellefen.databinding.FragmentSummaryDeliverBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.ui.trips.info.TripInfoViewModel
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SummaryDeliverFragment : Hilt_SummaryDeliverFragment() {

    companion object {
        const val TAG = "SummaryDeliverFragment"

        /**
         * Returns a fragment with an empty arguments bundle; nothing in this class reads from it.
         */
        fun newInstance(): SummaryDeliverFragment {
            val args = Bundle()
            val fragment = SummaryDeliverFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentSummaryDeliverBinding
    private lateinit var poAdapter: OrderAdapter
    /**
     * Shared with the host activity, so the trip copy used for reorder lookups outlives this
     * fragment.
     */
    private val viewModel: TripViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so its fetched trip detail is dropped when the fragment is
     * destroyed.
     */
    private val summaryViewModel: TripInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSummaryDeliverBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back arrow goes through the activity's back dispatcher so any registered back callbacks
        // still run.
        binding.imgBack.setOnSafeClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.swipeRefresh.setOnRefreshListener {
            summaryViewModel.fetchTripInfo()
        }

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // the binding is no longer touched.
        summaryViewModel.tripDetail.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    tripDetail = it.data
                    validateCount(tripDetail)
                    onBindData(tripDetail)
                    binding.swipeRefresh.isRefreshing = false
                }

                is ResultState.Error -> {
                    handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                }

                is ResultState.Loading -> {
                }

                else -> {
                }
            }
            // Runs for every state: the spinner shows only while Loading, so an Error result also
            // stops it.
            binding.swipeRefresh.isRefreshing = it is ResultState.Loading
        }
    }

    /** Counts the completed stops of each tab and hands the tabs to [fragment] on the main thread. */
    private suspend fun TripDetail.validateCountInBackground(fragment: SummaryDeliverFragment) = coroutineScope {
        SummaryDeliverFragmentValidateCountClosure(this@validateCountInBackground, fragment).invoke(this)
    }

    private fun validateCount(tripDetail: TripDetail) {
        // Trips without shipment orders hide the tabs and skip the background check; the list
        // still renders through onBindData with the default filter.
        if (!tripDetail.hasShipmentOrder) {
            binding.tabs.visibility = View.GONE
            return
        }

        // Runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the fragment is
        // destroyed; the fragment itself is passed to the check.
        lifecycleScope.launch(Dispatchers.IO) {
            tripDetail.validateCountInBackground(this@SummaryDeliverFragment)
        }
    }

    private fun onBindData(tripDetail: TripDetail) {
        bindHeader(tripDetail)

        // A new adapter is built from the current trip detail on every successful fetch; the click
        // lambda ignores its first two arguments and forwards the stop and its adapter position.
        poAdapter = OrderAdapter(
            requireContext(),
            tripDetail,
        ) { _, _, stopDetail, position ->
            onClickReAttempt(stopDetail, position)
        }

        binding.rvDeliverAddress.adapter = poAdapter

        // Starts with the default tab filter, which shows every stop whose status is Completed.
        populateStopsByStatus(R.id.tab_all_stops)

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the default filter id.
                populateStopsByStatus(tab?.id ?: R.id.tab_all_stops)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { /* Not used */
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { /* Not used */
            }
        })
    }

    private fun bindHeader(tripDetail: TripDetail) {
        val tripModel = tripDetail.tripModel
        binding.tripNumberText.text = tripModel.tripNumber

        binding.customerName.text = tripModel.customers?.joinToString { "${it.name}" }

        // Counts non-pending stops against all stops, e.g. 3 done out of 10 gives "3/10" followed
        // by the stops label; zero done shows just "0", with no label or total.
        val numberDelivered = tripDetail.stopDetails.size - tripDetail.pendingStopDetails.size
        binding.textStops.text = if (numberDelivered == 0) {
            "0"
        } else {
            "%d/%d ${getString(R.string.label_stops)}".format(
                numberDelivered,
                tripDetail.stopDetails.size
            )
        }

        binding.scheduleDate.text = tripModel.scheduledAt

        // Set trip current status background
        binding.textTripStatus.text = tripModel.status
        // Status strings are matched exactly and case-sensitively; any other value keeps the text
        // but leaves the current background.
        when (tripModel.status) {
            "Accepted" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_accepted)
            }
            "In-Progress" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_in_progress)
            }
            "All-Stops-Done" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_all_stops_done)
            }
            "Completed" -> {
                binding.textTripStatus.applyTransparentBackground(R.color.trip_completed)
            }
            else -> {}
        }
        // The header stays hidden until the first successful bind.
        binding.layoutHeader.visibility = View.VISIBLE
    }

    fun onClickReAttempt(stopDetail: StopDetail, position: Int) {
        // get local data
        val localStop = viewModel.tripData?.findStopById(stopDetail.stopModel.id)

        if (localStop == null) {
            baseActivity.showToast("Stop not found, Please refresh trip")
            return
        }

        viewModel.updateReorder(localStop) {
            // The callback can arrive after the fragment is detached or its view destroyed; in
            // either case it returns silently without touching the binding or the activity.
            context?.let { _ ->
                view?.let { _ ->
                    when (it) {
                        is ResultState.Error -> {
                            hideLoading()
                            handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                        }

                        is ResultState.Loading -> {
                            baseActivity.showProgressDialog(R.string.msg_processing)
                        }

                        is ResultState.Success -> {
                            // On success the row at the clicked position is removed from the
                            // adapter, the progress dialog closes, a toast confirms, and the
                            // screen pops back.
                            tripOptionCallback.notifyLiveTracking()
                            poAdapter.notifyItemRemoved(position)

                            hideLoading()
                            baseActivity.showToast(getString(R.string.stops_are_reorder_success))
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun populateStopsByStatus(tabId: Int) {
        // Every branch also sets its tab's empty-state message. Order-based tabs need a
        // deliver-type stop, a stop status of Completed in any case, and an exact, case-sensitive
        // order status. A stop with no order model never matches, because a null string equals
        // another string only when both are null.
        val filteredList: List<StopDetail> = when (tabId) {
            R.id.tab_all_stops -> {
                // The default tab lists all completed stops of any type, which is why it uses its
                // own empty-state text.
                binding.textEmptyState.text = "No Completed Packages"
                tripDetail.stopDetails.filter {
                    it.stopModel.status.equals(
                        "Completed",
                        ignoreCase = true
                    )
                }
            }
            R.id.tab_delivered -> {
                binding.textEmptyState.text = getString(R.string.no_delivered)
                tripDetail.stopDetails.filter {
                    it.stopModel.deliverStopType && it.stopModel.status.equals(
                        "Completed",
                        ignoreCase = true
                    ) && it.orderModel?.status.equals("Delivered", ignoreCase = false)
                }
            }
            R.id.tab_attempted -> {
                binding.textEmptyState.text = getString(R.string.no_undelivered)
                tripDetail.stopDetails.filter {
                     it.stopModel.deliverStopType && it.stopModel.status.equals("Completed", ignoreCase = true) && it.orderModel?.status.equals("Unable-To-Deliver", ignoreCase = false)
                }
            }
            R.id.tab_rejected -> {
                binding.textEmptyState.text = getString(R.string.no_reject)
                tripDetail.stopDetails.filter {
                     it.stopModel.deliverStopType && it.stopModel.status.equals("Completed", ignoreCase = true) && it.orderModel?.status.equals("Returned", ignoreCase = false)
                }
            }

            // Pickup and Hub stop types are compared case-sensitively, while the stop status check
            // ignores case.
            R.id.tab_picked -> {
                binding.textEmptyState.text = getString(R.string.no_packages)
                tripDetail.stopDetails.filter {
                    it.stopModel.stopType.equals("Pickup", ignoreCase = false) && it.stopModel.status.equals("Completed", ignoreCase = true)
                }
            }

            R.id.tab_hub -> {
                binding.textEmptyState.text = getString(R.string.no_packages)
                tripDetail.stopDetails.filter {
                    it.stopModel.hubOrHubReturnStop && it.stopModel.status.equals("Completed", ignoreCase = true)
                }
            }

            R.id.tab_rto -> {
                binding.textEmptyState.text = getString(R.string.no_packages)
                tripDetail.stopDetails.filter {
                    it.stopModel.stopType.equals("Hub", ignoreCase = false) && it.stopModel.status.equals("Completed", ignoreCase = true)
                }
            }

            else -> {
                binding.textEmptyState.text = getString(R.string.no_packages)
                listOf()
            }
        }

        // Empty-state visibility is set in the commit callback, so it changes only after the
        // adapter has applied the new list.
        poAdapter.submitList(filteredList) {
            binding.textEmptyState.visibility =
                if (filteredList.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
