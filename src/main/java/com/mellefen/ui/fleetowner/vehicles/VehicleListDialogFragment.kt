/*
 * Shows a full-screen, non-cancelable dialog of the fleet owner's active vehicles and hands the
 * picked vehicle's id back to the screen that opened it. The vehicles come from the
 * activity-scoped FoMainViewModel. They are fetched once if not yet cached, and each ResultState
 * emission drives the refresh spinner, the adapter's list or an error snackbar with retry. Search
 * text filters the adapter.
 */
package com.mellefen.ui.fleetowner.vehicles

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentVehicleListBinding
import com.mellefen.extension.showSnackBar
import com.mellefen.model.user.fleetowner.FoVehicle
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.FoMainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleListDialogFragment : Hilt_VehicleListDialogFragment() {

    private lateinit var binding: FragmentVehicleListBinding

    /**
     * Scoped to the activity, so the fetched vehicles and foVehiclesExist outlive this dialog and
     * are reused when it opens again.
     */
    private val viewModel: FoMainViewModel by activityViewModels()

    private lateinit var vehicleAdapter: VehicleListAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen).apply {
            // Outside taps and the back key cannot close it. Only the toolbar close icon or a
            // selection closes it, both by popping the back stack.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.apply {
                // Shows the keyboard on open, ready for the search field.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                requestFeature(1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_round_close_24)
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }

            // The id is stored in the previous entry's saved state before popping, so the caller
            // finds it under VEHICLE_ID once it is on top again.
            vehicleAdapter = VehicleListAdapter { _, item ->
                try {
                    findNavController().apply {
                    // Hand the selected vehicle id back to the previous destination
                    previousBackStackEntry?.savedStateHandle?.apply {
                        set(VEHICLE_ID, item.id)
                    }

                        popBackStack()
                    }
                } catch (e: Exception) {
                }
            }

            recyclerView.adapter = vehicleAdapter

            swipeRefreshLayout.setOnRefreshListener { viewModel.fetchMyVehicles() }

            tilSearch.editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    // Every edit re-runs the filter with the whole current query.
                    vehicleAdapter.filter.filter(p0.toString())
                }

            })
        }

        // Avoids refetching when the shared ViewModel already holds vehicles.
        if (!viewModel.foVehiclesExist) viewModel.fetchMyVehicles()

        viewModel.foVehicles.observe(viewLifecycleOwner, Observer {
            // The spinner follows Loading only, and Loading emissions stop here without touching
            // the list.
            binding.swipeRefreshLayout.isRefreshing = it is ResultState.Loading
            if(it is ResultState.Loading) return@Observer

            when (it) {
                is ResultState.Success -> onBindData(it.data)

                is ResultState.Error -> {
                    // Any list from an earlier success stays in the adapter, so the empty state
                    // appears only if nothing was loaded. The snackbar action retries.
                    validateEmptyState()
                    binding.root.showSnackBar(it.exception.errorMessage, action = viewModel::fetchMyVehicles)
                }
                else -> {}
            }
        })
    }

    private fun onBindData(vehicleList: List<FoVehicle>) {
        // Keeps status "active" in any case: "ACTIVE" stays, "inactive" is dropped.
        val list = vehicleList.filter { it.status.equals("active", ignoreCase = true) }.toMutableList()
        vehicleAdapter.addItems(list, ::validateEmptyState)
    }

    private fun validateEmptyState() {
        binding.layoutEmptyState.isVisible = vehicleAdapter.currentList.isEmpty()
    }

    companion object {
        /**
         * Saved-state key for the chosen vehicle's id.
         */
        const val VEHICLE_ID = "vehicle_id"
    }
}
