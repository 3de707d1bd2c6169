/*
 * Shows the fleet owner's vehicles in a list backed by an activity-scoped FoMainViewModel, so the
 * loaded data outlives this fragment's view. Vehicles are fetched on first display, on
 * pull-to-refresh, on snackbar retry, and whenever the vehicle form reports RESULT_OK through the
 * back stack's saved state. A row click either opens an options popup, whose delete entry asks for
 * confirmation before calling deleteVehicle, or opens the form to edit that vehicle. Navigation
 * goes through the host activity's FoMainCallback, which onAttach requires before any view work
 * runs.
 */
package com.mellefen.ui.fleetowner.vehicles

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentMyVehiclesBinding
import com.mellefen.databinding.LayoutEmptyStatePhBinding
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showPopupMenu
import com.mellefen.extension.showSnackBar
import com.mellefen.model.EMessageType
import com.mellefen.model.user.fleetowner.FoVehicle
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.FoMainCallback
import com.mellefen.ui.fleetowner.FoMainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyVehiclesFragment : Hilt_MyVehiclesFragment() {

    private lateinit var binding: FragmentMyVehiclesBinding
    private lateinit var emptyStateBinding: LayoutEmptyStatePhBinding
    private lateinit var foDriverAdapter: MyVehiclesAdapter
    private lateinit var foMainCallback: FoMainCallback
    private val viewModel : FoMainViewModel by activityViewModels()

    /**
     * Fails fast when the host does not implement FoMainCallback, since navigateToVehicleForm
     * relies on it for every navigation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is FoMainCallback) {
            throw IllegalArgumentException("Parent Activity must be implemented FoMainCallback")
        }
        foMainCallback = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyVehiclesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEmptyState()

        //observing the result of the vehicle form and refreshing the list if a record
        //was updated or created
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        // The vehicle form writes its result into this back stack entry's saved state, and
        // observing with viewLifecycleOwner delivers it once this fragment's view is active again.
        handle?.getLiveData<Int>("fragment_result")?.observe(viewLifecycleOwner
        ) {
            if (it != null){
                // Clearing the key means each result is handled once; otherwise a recreated view
                // would receive the last value again and refetch needlessly.
                handle["fragment_result"] = null
                if (it == Activity.RESULT_OK)
                    viewModel.fetchMyVehicles()
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchMyVehicles()
        }

        binding.fabAddVehicle.setOnClickListener{
            navigateToVehicleForm()
        }

        binding.btnAddVehicle.setOnClickListener{
            navigateToVehicleForm()
        }

        foDriverAdapter = MyVehiclesAdapter(requireContext()) { view, vehicle, _ ->
            if(view.id == R.id.btn_options) {
                view.showPopupMenu(
                    menuRes = R.menu.menu_fo_vehicle_options,
                    callback = { menuItem: MenuItem ->
                        if (menuItem.itemId == R.id.item_delete) {
                            baseActivity.showConfirmBottomDialog(message = getString(R.string.msg_delete_vehicle)) {
                                viewModel.deleteVehicle(vehicle)
                            }
                        }
                        true
                    })
            } else if(view.id == R.id.btn_edit_vehicle
                || vehicle.status.equals("verification_pending", true)
                && vehicle.isManualAttempt == true
                || vehicle.status.equals("Rejected", true)) {
                // Because && binds tighter than ||, the form opens for a click on
                // btn_edit_vehicle, for a verification_pending vehicle with isManualAttempt true,
                // or for a Rejected vehicle on any view. The status checks ignore case.
                navigateToVehicleForm(vehicle)
            }
        }
        binding.rvMyVehicles.adapter = foDriverAdapter

        // The view model is shared with the activity, so returning to this screen reuses the
        // already loaded vehicles instead of fetching them again.
        if (!viewModel.foVehiclesExist) {
            viewModel.fetchMyVehicles()
        }

        // Loading keeps the refresh spinner on, Success rebinds the list, and Error shows the
        // message with a retry action that fetches again.
        viewModel.foVehicles.observe(viewLifecycleOwner) { state ->
            binding.swipeRefreshLayout.isRefreshing = state is ResultState.Loading
            when (state) {
                is ResultState.Loading -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
                is ResultState.Success -> {
                    onBindData(state.data)
                }
                is ResultState.Error -> {
                    binding.root.showSnackBar(state.exception.errorMessage) {
                        viewModel.fetchMyVehicles()
                    }
                }
                else -> {}
            }
        }

        // Each handled state is reset to null so that a view observing again does not replay a
        // finished delete's dialog or snackbar.
        viewModel.removeDataResponse.observe(viewLifecycleOwner) { state ->
            when(state) {
                is ResultState.Loading -> {
                    baseActivity.showProgressDialog(R.string.msg_processing)
                }
                is ResultState.Error -> {
                    //show Dialog Error
                    viewModel.removeDataResponse.value = null
                    hideLoading()
                    handleApiErrorV2(state.exception, EMessageType.ALERT_DIALOG)
                }
                is ResultState.Success -> {
                    viewModel.removeDataResponse.value = null
                    hideLoading()
                    // Falls back to "Success" when the response carries no message.
                    binding.root.showSnackBar(
                        state.data.message ?: "Success"
                    )
                }
                else -> {}
            }
        }
    }

    private fun initEmptyState() {
        // A ViewStub can inflate only once, so this runs once per created view and replaces the
        // binding each time.
        emptyStateBinding = LayoutEmptyStatePhBinding.bind(binding.vsEmptyState.inflate())
        emptyStateBinding.labelTitle.setText(R.string.label_no_vehicles)
        emptyStateBinding.imgPlaceholder.setImageDrawable(requireContext().getAppCompatDrawable(R.drawable.ic_vehicle))
    }

    private fun navigateToVehicleForm(foVehicle: FoVehicle? = null) {
        // A null vehicle opens the form for a new record, and a non-null one opens it to edit that
        // vehicle.
        val direction = MyVehiclesFragmentDirections.actionFragmentMyVehiclesToAddVehicle(foVehicle)
        foMainCallback.navigateTo(direction)
    }

    private fun onBindData(data: List<FoVehicle>) {
        // The empty state is toggled in the commit callback, so it changes only after the adapter
        // has applied the new list. For example, an empty list shows the placeholder and a list of
        // three hides it.
        foDriverAdapter.submitList(data) {
            emptyStateBinding.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

}
