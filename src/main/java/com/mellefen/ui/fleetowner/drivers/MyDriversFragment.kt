/*
 * Shows a fleet owner's drivers in a swipe-to-refresh list and sends each row action to dialing, a
 * per-driver activity, or the vehicle assign, unassign and remove flows. All data comes from the
 * activity-scoped FoMainViewModel. The fragment starts fetches or changes on it and reacts to four
 * LiveData streams: one for the driver list and three for single operation results. Each operation
 * stream is set back to null once its Success or Error is handled, so a later observer does not
 * replay the same snackbar or error sheet. The empty-state stub is inflated before any list result
 * is observed, because onBindData toggles its root.
 */
package com.mellefen.ui.fleetowner.drivers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentFoDriverListBinding
import com.mellefen.databinding.LayoutEmptyStatePhBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showPopupMenu
import com.mellefen.extension.showSnackBar
import com.mellefen.model.EMessageType
import com.mellefen.model.user.fleetowner.FoDriver
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.FoMainCallback
import com.mellefen.ui.fleetowner.FoMainViewModel
import com.mellefen.ui.fleetowner.VendorDriverActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyDriversFragment : Hilt_MyDriversFragment() {

    private lateinit var binding: FragmentFoDriverListBinding
    /**
     * Scoped to the host activity, so the driver list and the operation results outlive this
     * fragment's view and are shared with that activity. This is why a cached list can be reused
     * instead of fetched again.
     */
    internal val viewModel: FoMainViewModel by activityViewModels()
    private lateinit var myDriverAdapter: MyDriverAdapter
    /**
     * Stays null unless the host context implements FoMainCallback. In that case dial taps do
     * nothing.
     */
    private var foMainCallback: FoMainCallback? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FoMainCallback) {
            foMainCallback = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFoDriverListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any list result is bound, because onBindData reads the lateinit
        // emptyStateBinding.
        initEmptyState()

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.fetchMyDrivers() }

        // Dispatches on the id of the tapped child view. The dial ids place a call through the
        // host, but only when the driver has a phone number. The options id opens the action menu.
        // Any other id opens VendorDriverActivity with the driver's id and name as extras.
        myDriverAdapter = MyDriverAdapter(requireContext()) { foDriver, view, _ ->
            when (view.id) {
                R.id.btn_dial, R.id.img_dial -> {
                    foDriver.phoneNumber?.let { foMainCallback?.makeDial(it) }
                }
                R.id.btn_options -> {
                    showPopup(foDriver, view)
                }
                else -> {
                    startActivity(
                            Intent(baseActivity, VendorDriverActivity::class.java)
                                    .putExtra(
                                            "selected_driver_id",
                                            foDriver.id
                                    )
                                    .putExtra(
                                            "selected_driver_name",
                                            foDriver.name
                                    )
                    )
                }
            }
        }

        binding.rvDriver.adapter = myDriverAdapter

        // Skips the request when the shared view model already holds drivers, for example when
        // returning to this screen. Pull-to-refresh still forces a fetch.
        if (!viewModel.foDriversExist) {
            viewModel.fetchMyDrivers()
        }
        viewModel.foDrivers.observe(viewLifecycleOwner) {
            // The spinner follows the state: it is on for Loading and off for Success and Error,
            // so the manual refresh and the automatic fetch share one indicator.
            binding.swipeRefreshLayout.isRefreshing = it is ResultState.Loading
            when (it) {
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    onBindData(it.data)
                }
                is ResultState.Error -> {
                    // List errors appear as a snackbar, with a retry built from the view model.
                    handleApiErrorV2(
                            it.exception,
                            EMessageType.SNACK_BAR,
                            retry = MyDriversFragmentOnViewCreatedClosure3x1(viewModel)
                    )
                }
            }
        }

        viewModel.mapVehicleResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Loading -> {
                    showLoading(getString(R.string.msg_processing))
                }
                is ResultState.Success -> {
                    // Cleared first so the result is consumed once. Setting null notifies this
                    // observer again, and the else branch ignores that. The captured it still
                    // holds the data for the message.
                    viewModel.mapVehicleResponse.value = null
                    binding.root.showSnackBar(
                            it.data.message ?: "Success",
                            Snackbar.LENGTH_SHORT
                    )
                    hideLoading()
                }
                is ResultState.Error -> {
                    viewModel.mapVehicleResponse.value = null
                    hideLoading()
                    handleApiErrorV2(
                            it.exception,
                            EMessageType.BOTTOM_SHEET_DIALOG
                    )
                }
                else -> {}
            }
        }

        // Uses the same consume-once handling as the assign result, here for unassigning a
        // vehicle.
        viewModel.unMapVehicleResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Loading -> {
                    showLoading(getString(R.string.msg_processing))
                }
                is ResultState.Success -> {
                    viewModel.unMapVehicleResponse.value = null
                    binding.root.showSnackBar(
                            it.data.message ?: "Success",
                            Snackbar.LENGTH_SHORT
                    )
                    hideLoading()
                }
                is ResultState.Error -> {
                    viewModel.unMapVehicleResponse.value = null
                    hideLoading()
                    handleApiErrorV2(
                            it.exception,
                            EMessageType.BOTTOM_SHEET_DIALOG
                    )
                }
                else -> {}
            }
        }

        // Uses the same consume-once handling, here for removing a driver. The loader is hidden
        // before the snackbar.
        viewModel.removeDataResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Loading -> {
                    showLoading(getString(R.string.msg_processing))
                }
                is ResultState.Success -> {
                    viewModel.removeDataResponse.value = null
                    hideLoading()
                    binding.root.showSnackBar(
                            it.data.message ?: "Success",
                            Snackbar.LENGTH_SHORT
                    )
                }
                is ResultState.Error -> {
                    viewModel.removeDataResponse.value = null
                    hideLoading()
                    handleApiErrorV2(
                            it.exception,
                            EMessageType.BOTTOM_SHEET_DIALOG
                    )
                }
                else -> {}
            }
        }
    }

    private lateinit var emptyStateBinding: LayoutEmptyStatePhBinding

    private fun initEmptyState() {
        // A ViewStub can be inflated only once. This works because each view creation brings a new
        // binding. After that the inflated layout is only shown or hidden by onBindData.
        emptyStateBinding = LayoutEmptyStatePhBinding.bind(binding.vsEmptyState.inflate())
        emptyStateBinding.labelSubtitle.text = getString(R.string.add_driver_subtitle)
        emptyStateBinding.btnPlaceHolder.text = getString(R.string.title_add_driver)
        emptyStateBinding.btnPlaceHolder.visibility = View.VISIBLE
        // Uses the safe click and safe navigate helpers to reach the add-driver screen.
        emptyStateBinding.btnPlaceHolder.setOnSafeClickListener {
            findNavController().safeNavigate(
                FoDriverFragmentDirections.actionFleetOwnerToAddDriver()
            )
        }
    }

    private fun showPopup(foDriver: FoDriver, view: View) {
        view.showPopupMenu(
                menuRes = R.menu.menu_fo_driver_options,
                onPrepare = MyDriversFragmentShowPopupClosure(foDriver),
                callback = {
                    when (it.itemId) {
                        // The vehicle_id observer is tied to the view lifecycle, so it is removed
                        // when the view is destroyed. Its closure is built with the handle, this
                        // fragment and the chosen driver.
                        R.id.item_assign -> {
                            val controller = findNavController()
                            // Listen for the vehicle picked in the dialog before opening it
                            controller.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                                savedStateHandle.getLiveData<Long>("vehicle_id").observe(
                                        viewLifecycleOwner,
                                        MyDriversFragmentSamAndroidxLifecycleObserverClosure0(
                                                MyDriversFragmentShowPopupClosure2x2x1(
                                                        savedStateHandle,
                                                        this@MyDriversFragment,
                                                        foDriver
                                                )
                                        )
                                )
                            }
                            controller.navigate(
                                    FoDriverFragmentDirections.actionFragmentMyDriversToDialogVehicleList()
                            )
                        }
                        R.id.item_remove -> {
                            // Removing a driver requires confirmation first. The positive-click
                            // closure gets this fragment and the chosen driver.
                            baseActivity.showConfirmBottomDialog(
                                    message = getString(R.string.msg_remove_driver),
                                    positiveClick = MyDriversFragmentShowPopupClosure2x1(this@MyDriversFragment, foDriver)
                            )
                        }
                        R.id.item_detach -> {
                            // Unassigning a vehicle also goes through a confirmation sheet, with
                            // its own closure built the same way.
                            baseActivity.showConfirmBottomDialog(
                                    message = getString(R.string.msg_unmap_vehicle),
                                    positiveClick = MyDriversFragmentShowPopupClosure2x3(this@MyDriversFragment, foDriver)
                            )
                        }
                    }
                    true
                })
    }

    internal fun assignVehicle(vehicleId: Long, foDriver: FoDriver) {
        // Forwards the vehicle id and the driver's id to the shared view model without checking
        // either locally.
        viewModel.assignVehicleToDriver(vehicleId, foDriver.id)
    }

    internal fun removeVehicle(foDriver: FoDriver) {
        // Only the first assigned vehicle is unassigned. For example, vehicles [7, 9] unassigns
        // vehicle 7. A null or empty vehicle list shows a snackbar and sends no request.
        val vehicle = foDriver.vehicles?.firstOrNull()
        if (vehicle == null) {
            binding.root.showSnackBar(
                    message = "No Vehicles Assigned"
            )
            return
        }
        viewModel.removeVehicleFromDriver(vehicle.id, foDriver.id)
    }

    private fun onBindData(list: List<FoDriver>) {
        // The visibility update runs in the commit callback, after the adapter has applied the new
        // list. An empty list shows the empty state, and any non-empty list hides it.
        myDriverAdapter.submitList(list) {
            emptyStateBinding.root.isVisible = list.isEmpty()
        }
    }

    companion object {
        /**
         * Attaches an empty argument bundle. The fragment reads no arguments itself.
         */
        fun newInstance() = MyDriversFragment().apply { arguments = Bundle() }
    }

}
