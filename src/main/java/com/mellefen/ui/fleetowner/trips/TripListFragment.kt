/*
 * Shows a list of driver trips with pull-to-refresh and lets the user change a trip's driver.
 * TripListViewModel's trip LiveData drives the refresh spinner, the adapter and the empty-state
 * view, and errors show a snackbar with a retry option. Choosing "change" from an item's popup
 * menu navigates to the drivers destination. The choice comes back as a JSON string in this back
 * stack entry's saved state, which triggers changeDriver. On success, both the trips and the
 * activity-scoped driver list are fetched again.
 */
package com.mellefen.ui.fleetowner.trips

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentTripsBinding
import com.mellefen.databinding.LayoutEmptyStatePhBinding
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showPopupMenu
import com.mellefen.extension.showSnackBar
import com.mellefen.model.EMessageType
import com.mellefen.model.user.fleetowner.DriverTripModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.FoMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class TripListFragment : Hilt_TripListFragment() {

    /**
     * Scoped to the activity, so its driver list is shared with other fragments of the same
     * activity.
     */
    private val viewModel: FoMainViewModel by activityViewModels()
    private val tripsViewModel: TripListViewModel by viewModels()
    private lateinit var binding: FragmentTripsBinding
    private lateinit var tripListAdapter: TripListAdapter
    private lateinit var emptyStateBinding: LayoutEmptyStatePhBinding

    companion object {
        const val TAG = "TripListFragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTripsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner's on/off state is set only by the foDriverTrips observer below, not by this
        // listener.
        binding.swipeRefreshLayout.setOnRefreshListener { tripsViewModel.fetchDriverTrips() }
        // Must run before the first list emission, because onBindData uses emptyStateBinding, and
        // a ViewStub can be inflated only once per view.
        initEmptyState()

        // Only the options button is handled; the position argument and other view ids are
        // ignored.
        tripListAdapter = TripListAdapter(requireContext()) { it, data, position ->
            when (it.id) {
                R.id.btn_options -> onItemClickOption(it, data)
            }
        }
        binding.rvMyVehicles.adapter = tripListAdapter
        tripsViewModel.foDriverTrips.observe(viewLifecycleOwner) {
            val isLoading = it is ResultState.Loading
            binding.swipeRefreshLayout.isRefreshing = isLoading
            // Loading only toggles the spinner, while an empty Success list shows the empty state
            // through onBindData.
            if (!isLoading) when (it) {
                is ResultState.Success -> onBindData(it.data)
                is ResultState.Error -> handleApiErrorV2(
                    it.exception,
                    EMessageType.SNACK_BAR,
                    retry = tripsViewModel::fetchDriverTrips
                )
                else -> {}
            }
        }
        initSavedState()
    }

    private fun initEmptyState() {
        val inflater = binding.vsEmptyState.inflate()
        emptyStateBinding = LayoutEmptyStatePhBinding.bind(inflater).apply {
            labelTitle.setText(R.string.no_trips)
            imgPlaceholder.setImageDrawable(
                requireContext().getAppCompatDrawable(R.drawable.ic_trips)
            )
        }
    }

    private fun onItemClickOption(view: View, data: DriverTripModel) {
        view.showPopupMenu(
            false,
            R.menu.menu_fo_trip_options,
        ) {
            when (it.itemId) {
                R.id.item_change -> {
                    // A null id array from the view model is passed as an empty array.
                    findNavController().safeNavigate(
                        TripListFragmentDirections.actionFragmentTripsToDrivers(
                            tripsViewModel.tripDriverIds ?: longArrayOf(),
                            data.id
                        )
                    )
                }
            }
            // Returning true marks every menu click as handled, including ids other than
            // item_change.
            true
        }
    }

    private fun initSavedState() {
        // With no current back stack entry, no driver-change result is ever received.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        savedStateHandle.getLiveData<String>("change_new_driver")
            ?.observe(viewLifecycleOwner) {
                Log.d(TAG, "change_new_driver $it")
                // Null or empty values, including the reset written below, are skipped, so
                // clearing the key does not trigger another change.
                if (it.isNullOrEmpty().not()) {
                    try {
                        val jsonObject = JSONObject(it)
                        // optLong returns 0 for a missing or non-numeric key, and the positive
                        // check rejects it; for example, {"trip_id":12} has driver_id 0 and is
                        // ignored.
                        val driverId = jsonObject.optLong("driver_id")
                        val tripId = jsonObject.optLong("trip_id")
                        if (tripId > 0 && driverId > 0)
                            changeNewDriver(tripId, driverId)
                    } catch (ex: Exception) {
                        // a malformed result is ignored
                    }
                    // Clearing the key keeps the same result from firing again when the LiveData
                    // replays its last value to a recreated view.
                    savedStateHandle["change_new_driver"] = null
                }
            }
    }

    private fun changeNewDriver(long: Long, driverId: Long) {
        tripsViewModel.changeDriver(long, driverId) {
            // The callback can arrive after the view is destroyed, so binding and context are used
            // only while both exist.
            if (view != null && context != null) {
                when {
                    it is ResultState.Error -> {
                        hideLoading()
                        handleApiErrorV2(
                            it.exception,
                            EMessageType.SNACK_BAR
                        )
                    }

                    it is ResultState.Loading ->
                        baseActivity.showProgressDialog(R.string.msg_processing)

                    it is ResultState.Success -> {
                        // A driver change affects both lists, so both are fetched again.
                        viewModel.fetchMyDrivers()
                        tripsViewModel.fetchDriverTrips()
                        // Falls back to "Success" when the response has no message.
                        binding.root.showSnackBar(it.data.message ?: "Success")
                        hideLoading()
                    }
                }
            }
        }
    }

    private fun onBindData(data: List<DriverTripModel>) {
        tripListAdapter.submitList(data) {
            // Set in the submitList commit callback, so the empty state changes only after the new
            // list has been applied.
            emptyStateBinding.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

}
