/*
 * Shows a bottom-sheet dialog that lists fleet-owner drivers for a trip, filters them by typed
 * text, and hands the chosen driver back to the previous screen. The view model's drivers LiveData
 * drives the progress bar, the empty state and the list, and fetchDrivers runs once that observer
 * is attached. Picking a driver stores a JSON string with the driver and trip ids in the previous
 * back-stack entry's saved state under CHANGE_NEW_DRIVER, then pops the dialog. While the dialog
 * is resumed, a local broadcast receiver listens for keyboard open and close events and moves the
 * sheet between expanded and half-expanded.
 */
package com.mellefen.ui.fleetowner.drivers.selector

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.DialogDriverListBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.safePopBackStack
import com.mellefen.model.user.fleetowner.FoDriver
import com.mellefen.mvvm.ResultState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class DriverListDialogFragment : Hilt_DriverListDialogFragment() {

    private lateinit var binding : DialogDriverListBinding
    private val driversViewModel : DriverListviewModel by viewModels()
    private val args: DriverListDialogFragmentArgs by navArgs()
    private lateinit var driversAdapter: DriverListAdapter
    private var keyboardReceiver : BroadcastReceiver? = null
    /**
     * Stays null until the dialog's show listener finds the design_bottom_sheet frame, and the
     * keyboard receiver skips its state change while it is null.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    companion object {
        const val TAG = "DriverList"
        /**
         * Key in the previous entry's savedStateHandle, whose value is a JSON string holding
         * driver_id and trip_id.
         */
        const val CHANGE_NEW_DRIVER = "change_new_driver"
    }

    override fun getTheme() = R.style.ThemeOverlay_App_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up only after the dialog is shown, so the behavior is attached
        // in this listener rather than right after creation.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<View>(net.mellefen.driverapp.R.id.design_bottom_sheet) as? FrameLayout
            sheet?.let {
                behavior = BottomSheetBehavior.from(sheet)
                behavior!!.let {
                    it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            Log.i(TAG, "onStateChanged -> $newState")
                            // A swipe that hides the sheet also dismisses the dialog fragment, so
                            // it does not stay open with nothing visible.
                            if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                                dismiss() // dismiss dialog when behavior is hidden
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            Log.i(TAG, "onSlide -> $slideOffset")
                        }
                    })
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDriverListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAddDriver.setOnClickListener {
            findNavController().safeNavigate(DriverListDialogFragmentDirections.actionFragmentTripsToAddDriver())
        }

        //set adapter
        driversAdapter = DriverListAdapter(requireContext()) { _, foDriver, _ ->
            val navController = findNavController()
            // Both ids go into one JSON object, so the previous screen receives them together as a
            // single string.
            val data = JSONObject().apply {
                put("driver_id", foDriver.id)
                put("trip_id", args.tripId)
            }

            // If there is no previous entry, the safe calls skip storing the result, but the
            // dialog is still popped below.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                DriverListDialogFragment.CHANGE_NEW_DRIVER,
                data.toString())

            // The result is stored before popping, so the previous entry already holds it when it
            // comes back to the front.
            navController.safePopBackStack(R.id.dialog_drivers)
        }
        binding.recyclerView.adapter = driversAdapter

        //set observables
        driversViewModel.drivers.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    binding.progressBar.isVisible = false

                    // An empty list shows only layoutEmptyState, while a non-empty list shows the
                    // search field, the title and the list and hides the empty state.
                    val data = (it as ResultState.Success<List<FoDriver>>).data
                    binding.tilSearch.isVisible = data.isNotEmpty()
                    binding.labelTitle.isVisible = data.isNotEmpty()
                    binding.recyclerView.isVisible = data.isNotEmpty()
                    binding.layoutEmptyState.isVisible = data.isEmpty()

                    driversAdapter.addItems(data)
                }

                is ResultState.Error -> {
                    binding.progressBar.isVisible = false
                    handleApiErrorV2(it.exception)
                }

                is ResultState.Loading -> binding.progressBar.isVisible = true
            }
        }
        // Uses the trip's driver ids from the nav args, and the results arrive through the
        // observer above.
        driversViewModel.fetchDrivers(args.tripDriverIds)

        //set search filter
        binding.tilSearch.editText?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Each text change re-runs the adapter's filter with the whole current query.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // on query change
                driversAdapter.filter.filter(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    override fun onResume() {
        super.onResume()

        // onPause sets this field to null, so every resume builds and registers a fresh receiver.
        if (keyboardReceiver == null) {
            keyboardReceiver = object : BroadcastReceiver() {
                override fun onReceive(p0: Context?, p1: Intent?) {
                    Log.d(TAG, "onReceive")
                    // An open keyboard expands the sheet. A closed keyboard, or a missing extra,
                    // which defaults to false, half-expands it.
                    if (p1?.action == "net.mellefen.driverapp.keyboard_callback") {
                        val keyboardOpen = p1.getBooleanExtra("is_keyboard_open", false)
                        Log.d(TAG, "keyboardOpen -> $keyboardOpen")
                        behavior?.let {
                            it.state =
                                if (keyboardOpen) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                    }
                }
            }
        }
        // Registered in onResume and removed in onPause, so keyboard events move the sheet only
        // while the dialog is in the foreground.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            keyboardReceiver!!,
            IntentFilter("net.mellefen.driverapp.keyboard_callback")
        )
    }

    override fun onPause() {
        super.onPause()

        keyboardReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        // Clearing the field after unregistering lets the next onResume create a new receiver.
        keyboardReceiver = null
    }
}
