/*
 * Runs a package-scanning screen. Barcodes come from the IME search action, a hardware Enter key
 * or the search icon, and each is looked up through the activity-scoped view model. The lookup's
 * callback clears the input, plays a sound through the host activity, and refreshes the
 * scanned-package and customer lists. Removing a package also lowers that customer's count in the
 * view model's sparse array. Continue needs every scanned item to be complete and then confirms
 * before calling scanOrder, while Back and Clear ask for confirmation whenever scans are pending.
 */
package com.mellefen.ui.scan

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.custom.BulletPointAdapter
import com.mellefen.databinding.FragmentPackageListBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showConfirmBottomDialogCaptureUser
import com.mellefen.extension.showToast
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.model.trips.ClientModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.SoundCallback
import com.mellefen.utilities.ColorUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PackageListFragment : Hilt_PackageListFragment() {

    private lateinit var binding: FragmentPackageListBinding
    /**
     * Set in onAttach from the host activity, which must implement SoundCallback or the attach
     * throws.
     */
    private lateinit var audioCallback: SoundCallback
    /**
     * Scoped to the activity, so scanned orders, customer counts and trip data outlive this
     * fragment's view, for example while the barcode scan screen is shown.
     */
    internal val viewModel: PackageScanViewModel by activityViewModels()
    /**
     * Package count at the last Continue tap; a different count on the next tap resets confirmed.
     */
    private var previousCount = 0
    /**
     * Passed to the confirm dialog as captureAssociate; onClickContinue sets it to false whenever
     * the package count has changed since the previous Continue.
     */
    internal var confirmed = false
    internal lateinit var scannedPkgAdapter: ScannedPkgAdapter
    internal lateinit var selectedCustomerAdapter: SelectedCustomerAdapter
    /**
     * Holds the running "view all" load so a new tap can cancel it, which keeps only one such load
     * active at a time.
     */
    private var childOrderJob: Job? = null

    companion object {
        const val TAG = "PackageListFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is SoundCallback) {
            throw IllegalArgumentException(
                "Parent Activity must be implement SoundCallback"
            )
        } else {
            audioCallback = context
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // canNavigateBack returns false when scans are pending and shows its own
                    // dialog, so the press is consumed without navigating.
                    if (canNavigateBack()) {
                        try {
                            val controller = findNavController()
                            // When nothing sits below this destination on the back stack, the
                            // activity is finished instead of popping.
                            if (controller.previousBackStackEntry != null) {
                                controller.popBackStack()
                            } else {
                                baseActivity.finish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPackageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt on each emission of the "CUSTOMERS" entry and shares the view
        // model's sparse array, so per-customer counts stay in step with removals and lookups.
        viewModel.savedStateHandle.getLiveData<List<ClientModel>>("CUSTOMERS")
            .observe(viewLifecycleOwner) { customerList ->
                selectedCustomerAdapter =
                    SelectedCustomerAdapter(customerList, viewModel.sparseArray)
                binding.rvCustomer.adapter = selectedCustomerAdapter
            }
        // Only a successful trip result shows the hint; loading and error states leave the hint as
        // it was.
        viewModel.tripDetails.observe(viewLifecycleOwner) { result ->
            if (result is ResultState.Success) {
                val trip = result.data
                binding.textHint.visibility = View.VISIBLE
                val tripNumber = trip.tripModel.tripNumber
                binding.textHint.setText(
                    ColorUtil.makeBold(
                        getString(R.string.msg_assign_package_on_trip, tripNumber),
                        tripNumber
                    ),
                    TextView.BufferType.SPANNABLE
                )
            }
        }

        binding.btnContinue.setOnSafeClickListener(PackageListFragmentOnViewCreatedClosure3(this))

        binding.btnClear.setOnSafeClickListener {
            requireContext().showConfirmBottomDialog(
                message = getString(R.string.msg_clear_scan_order),
                positiveClick = PackageListFragmentOnViewCreatedClosure4x1(this)
            )
        }

        binding.imgBarcode.setOnSafeClickListener {
            it.hideSoftInput
            findNavController().safeNavigate(PackageListFragmentDirections.actionFragmentPackageListToFragmentBarcodeScan())
        }
        binding.editBarcodeInput.setOnEditorActionListener(::onEditorAction)
        // Acts only on ACTION_UP of Enter, so one key press triggers one lookup rather than one on
        // key down and another on key up; blank input is not consumed.
        binding.editBarcodeInput.setOnKeyListener { view, _, keyEvent ->
            Log.d(TAG, "KeyEvent -> $keyEvent")
            if (keyEvent.action == KeyEvent.ACTION_UP && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                view?.hideSoftInput
                val barcode = binding.editBarcodeInput.text.toString().trim()
                if (barcode.isNotEmpty()) {
                    findOrder(barcode)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        binding.imgSearch.setOnSafeClickListener {
            val barcode = binding.editBarcodeInput.text.toString().trim()
            if (barcode.isNotEmpty()) {
                it.hideSoftInput
                findOrder(barcode)
            }
        }
        val scanInfoList = resources.getStringArray(R.array.arr_scan_info).toList()
        binding.rvPoints.adapter = BulletPointAdapter(scanInfoList)
        // A tap on chip_view_all starts a coroutine for that item; a tap on any other view counts
        // as removing the package.
        scannedPkgAdapter = ScannedPkgAdapter { item, view, position ->
            if (view.id == R.id.chip_view_all) {
                childOrderJob?.cancel()
                childOrderJob = lifecycleScope.launch(
                    block = PackageListFragmentOnViewCreatedClosure9x1(view, item)
                )
            } else {
                // Need to reduce the qty
                val customerId = item.customerId
                // The count is lowered only if the item was really in the list, reads as 0 when
                // the customer is absent, and never goes below 0, so a customer at 2 drops to 1.
                if (viewModel.scannedOrders.remove(item)) {
                    val count = viewModel.sparseArray[customerId, 0]
                    if (count > 0) {
                        viewModel.sparseArray.put(customerId, count - 1)
                    }
                    selectedCustomerAdapter.notifyDataSetChanged()
                }
                scannedPkgAdapter.notifyItemRemoved(position)
                viewModel.updateScanCount()
                validatePkg()
            }
        }
        // Seeds the adapter from the view model so scans made before the view was recreated are
        // shown again.
        scannedPkgAdapter.addItems(viewModel.scannedOrders)
        binding.rvPackages.adapter = scannedPkgAdapter
        // Sets button states for the list as it stands when the view is created.
        validatePkg()
    }

    internal fun onClickContinue(view: View) {
        view.hideSoftInput
        val scannedOrders = viewModel.scannedOrders
        // A single incomplete item stops Continue with a toast before any dialog is shown.
        for (item in scannedOrders) {
            if (!item.isScanCompleted()) {
                view.context.showToast("Few packages are not scanned completely.")
                return
            }
        }
        // A changed package count requires the user to confirm again
        if (previousCount != scannedOrders.size) {
            confirmed = false
        }
        // Stored before the dialog opens, so a second tap with the same count keeps confirmed
        // unchanged; a change such as 3 to 4 packages resets it to false.
        previousCount = scannedOrders.size
        val tripDetails = viewModel.tripData
        // No trip data means a new trip will be created, so a different prompt is used than when
        // adding to an existing trip.
        val message = if (tripDetails == null) {
            getString(R.string.msg_create_trip)
        } else {
            getString(R.string.msg_add_package_on_trip, tripDetails.tripModel.tripNumber)
        }
        // The name captured by the dialog is handed to scanOrder along with the completion
        // closure.
        view.context.showConfirmBottomDialogCaptureUser(
            message = message,
            captureAssociate = confirmed
        ) { associateName ->
            viewModel.scanOrder(associateName, PackageListFragmentOnClickContinueClosure1x1(this))
        }
    }

    /**
     * Only IME_ACTION_SEARCH with non-blank trimmed text is handled; every other case returns
     * false so the default editor behaviour still runs.
     */
    private fun onEditorAction(v: TextView?, actionId: Int?, event: KeyEvent?): Boolean {
        Log.d(TAG, "onEditorAction -> $actionId -> $event")
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val barcode = binding.editBarcodeInput.text.toString().trim()
            if (!TextUtils.isEmpty(barcode)) {
                findOrder(barcode)
                v?.hideSoftInput
                return true
            }
            return false
        } else {
            false
        }
    }

    private fun findOrder(barcode: String) {
        // The callback can fire more than once per lookup: Loading first, then Success or Error.
        viewModel.findOrderDetails(barcode, ::findOrderResult)
    }

    private fun findOrderResult(result: ResultState<OrderDetailResponse>) {
        // Results can arrive after the view or activity is gone, and touching binding or showing
        // dialogs then would act on a dead screen.
        if (null == view || null == activity) return
        when (result) {
            is ResultState.Error -> {
                // The input is cleared on failure too, so the next scan starts from an empty
                // field.
                binding.editBarcodeInput.text?.clear()
                audioCallback.playErrorSound()
                hideLoading()
                handleApiErrorV2(result.exception)
            }
            is ResultState.Loading -> {
                showLoading(getString(R.string.searching_order_details))
            }
            is ResultState.Success -> {
                // This branch adds nothing to the list itself; it only refreshes the button state
                // and both adapters from the view model's data.
                binding.editBarcodeInput.text?.clear()
                audioCallback.playSuccessSound()
                validatePkg()
                scannedPkgAdapter.notifyDataSetChanged()
                selectedCustomerAdapter.notifyDataSetChanged()
                hideLoading()
            }
        }
    }

    /**
     * Returns true only when nothing is scanned, after clearing. Otherwise it shows a dialog and
     * returns false, and confirming clears the scans, then pops the back stack or finishes the
     * activity if there is nothing to pop.
     */
    fun canNavigateBack(): Boolean {
        if (viewModel.scannedOrders.size > 0) {
            requireContext().showConfirmBottomDialog(message = getString(R.string.msg_cancel_scan_order)) {
                viewModel.clearScannedOrders()
                try {
                    if (!findNavController().popBackStack()) {
                        baseActivity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        } else {
            viewModel.clearScannedOrders()
            return true
        }
    }

    /**
     * Continue is enabled and Clear is visible only while at least one scanned order exists; both
     * are called after every change to the list.
     */
    internal fun validatePkg() {
        val scannedOrders = viewModel.scannedOrders
        binding.btnContinue.isEnabled = scannedOrders.isNotEmpty()
        binding.btnClear.visibility = if (scannedOrders.isNotEmpty()) {
            View.VISIBLE
        } else View.GONE
    }
}
