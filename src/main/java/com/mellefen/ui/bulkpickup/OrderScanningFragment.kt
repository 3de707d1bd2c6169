/*
 * Runs the hub scanning screen of a bulk pickup, backed by the activity-scoped
 * BulkPickUpViewModel. The hubDetails observer stores the hub, fills its name and address, then
 * calls fetchAllOrders, which requests the hub's orders only when the view model holds none yet.
 * Barcodes come from the search icon, the keyboard search action, a hardware Enter key, or the
 * barcode scan screen. Each barcode goes through addToSelection, which plays a sound for the
 * result and clears the input. The host activity must implement SoundCallback and
 * NavigationCallback, and back presses pass through canNavigateBack.
 */
package com.mellefen.ui.bulkpickup

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentBpHubDashboardBinding
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showToast
import com.mellefen.extension.hideSoftInput
import com.mellefen.model.order.HubDetail
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.base.SoundCallback
import com.mellefen.ui.home.NavigationCallback
import com.mellefen.utilities.ColorUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class OrderScanningFragment : Hilt_OrderScanningFragment() {

    companion object {
        /**
         * Log tag for the key and editor-action events logged below.
         */
        const val TAG = "OrderScanningFragment"
    }

    internal lateinit var binding: FragmentBpHubDashboardBinding
    /**
     * Scoped to the activity, so the cached orders and scanned state are shared with the paging,
     * summary and scan screens this fragment navigates to.
     */
    val viewModel: BulkPickUpViewModel by activityViewModels()

    private lateinit var audioCallback: SoundCallback
    private lateinit var navigationCallback: NavigationCallback
    /**
     * Null until the first Success from hubDetails, and every count read here falls back to 0
     * while it is null.
     */
    private var hubWithOrderDetail: HubWithOrderDetail? = null
    /**
     * Set true while a selection is Loading, and false on its Success or Error and whenever
     * invalidateDoneButton runs.
     */
    private var itemUpdating: Boolean = false
    val args: OrderScanningFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The casts run at attach time, so a host missing either interface fails at once rather
        // than on first use.
        if (context !is SoundCallback) throw IllegalArgumentException("Parent Activity must be implement SoundCallback")
        this.audioCallback = context

        if (context !is NavigationCallback) throw IllegalArgumentException("Parent Activity must be implement NavigationCallback")
        this.navigationCallback = context

        // Enabled from the start and registered with this fragment as owner, so it replaces the
        // default back handling only while the fragment is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When canNavigateBack returns false, nothing happens here, because the confirm
                // dialog's action does the pop itself.
                if (canNavigateBack()) {
                    // popBackStack returning false means there is nothing to pop, so the whole
                    // activity closes.
                    if (!navigationCallback.popBackStack()) requireActivity().finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBpHubDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.setUpToolbar(binding.toolbar)

        binding.cardCompleted.setOnSafeClickListener {
            val scannedOrderCount = hubWithOrderDetail?.scannedOrders?.size ?: 0
            if (scannedOrderCount > 0) navigationCallback.navigateTo(
                OrderScanningFragmentDirections.actionFragmentOrderScanToOrderPaging()
            )
            else view.showSnackBar("No Orders", anchorView = binding.layoutFooter)
        }

        binding.cardIncomplete.setOnSafeClickListener {
            val incompleteOrderCount = hubWithOrderDetail?.incompleteOrders?.size ?: 0
            // Unlike the completed card, this passes false as the paging argument.
            if (incompleteOrderCount > 0) navigationCallback.navigateTo(
                OrderScanningFragmentDirections.actionFragmentOrderScanToOrderPaging(false)
            )
            else view.showSnackBar("No Orders", anchorView = binding.layoutFooter)
        }

        binding.btnDone.setOnClickListener {
            it.hideSoftInput
            navigationCallback.navigateTo(OrderScanningFragmentDirections.actionFragmentOrderScanToSummary())
        }

        initObserver()

        binding.imgBarcode.setOnSafeClickListener(OrderScanningFragmentOnViewCreatedClosure4(this))

        binding.imgSearch.setOnSafeClickListener {
            // The trim drops spaces and all control characters, for example " AB12\n" becomes
            // "AB12"; blank input is ignored.
            val value = binding.editBarcodeInput.text.toString().trim { it <= ' ' }
            if (value.isNotEmpty()) addToSelection(value)
        }

        binding.editBarcodeInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            onEditorAction(textView, actionId, keyEvent)
        }

        binding.editBarcodeInput.setOnKeyListener { _, _, keyEvent ->
            Log.d(TAG, "keyEvent $keyEvent")
            // Only ACTION_UP is handled, so one press of Enter adds the barcode once; the event is
            // consumed only when text was present.
            if (keyEvent.action == KeyEvent.ACTION_UP && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                val value = binding.editBarcodeInput.text.toString().trim { it <= ' ' }
                if (value.isNotEmpty()) {
                    addToSelection(value)
                    return@setOnKeyListener true
                }
            }
            false
        }

        // The field survives while the fragment sits on the back stack, so returning here does not
        // refetch, and the observer's re-delivered Success reuses the cached orders.
        if (hubWithOrderDetail == null) viewModel.fetchHubDetails()

        viewModel.hubDetails.observe(viewLifecycleOwner) { resultState ->
            if (resultState is ResultState.Error) {
                // A failed hub load ends the activity instead of leaving an empty screen.
                requireContext().showToast(resultState.exception.errorMessage)
                hideLoading()
                requireActivity().finish()
            } else if (resultState is ResultState.Loading) {
                showLoading()
            } else if (resultState is ResultState.Success) {
                hideLoading()
                hubWithOrderDetail = resultState.data
                binding.textHubName.setText(hubWithOrderDetail?.hubDetail?.name)
                binding.textAddress.setText(hubWithOrderDetail?.hubDetail?.address?.deliveryAddress)
                invalidateDoneButton()
                fetchAllOrders(hubWithOrderDetail!!.hubDetail)
            }
        }
    }

    /**
     * The fetch callback can arrive after the view is gone, which is why it returns early when
     * view or context is null.
     */
    private fun fetchAllOrders(hubDetail: HubDetail) {
        val orderList = viewModel.allOrderDetails
        if (orderList.isEmpty()) {
            viewModel.fetchOrders(hubDetail.id) {
                if (view == null || context == null) return@fetchOrders

                if (it is ResultState.Success) {
                    hideLoading()
                    // A hub with no orders leaves the screen, falling back to finishing the
                    // activity.
                    if (it.data.isEmpty()) navigationCallback.run {
                        if (!popBackStack()) requireActivity().finish()
                    }
                    else validateAvailableCount(viewModel.allOrderDetails)
                } else if (it is ResultState.Error) {
                    binding.root.showSnackBar(it.exception.errorMessage, anchorView = binding.layoutFooter)
                    hideLoading()
                    navigationCallback.run {
                        if (!popBackStack()) requireActivity().finish()
                    }
                } else if (it is ResultState.Loading) {
                    showLoading("Fetching Hub Orders")
                }
            }
        } else validateAvailableCount(orderList)
    }

    private fun validateAvailableCount(orderList: List<OrderDetail>) {
        // Locale.ENGLISH keeps ASCII digits on any device locale, for example 12 orders shows
        // "Available Orders: 12".
        binding.textAvailOrder.setText(String.format(Locale.ENGLISH, "Available Orders: %d", orderList.size))
    }

    private fun initObserver() {
        // All three observers use viewLifecycleOwner, so they detach with the view and are added
        // again when it is recreated.
        viewModel.tripDetails.observe(viewLifecycleOwner) { resultState ->
            if (resultState is ResultState.Success) {
                binding.textHint.visibility = View.VISIBLE
                val tripNumber = resultState.data.tripModel.tripNumber
                val message = getString(R.string.msg_assign_order_on_trip, tripNumber)
                // The SPANNABLE buffer type keeps any spans in the text returned by
                // ColorUtil.makeBold.
                binding.textHint.setText(ColorUtil.makeBold(message, tripNumber), TextView.BufferType.SPANNABLE)
            }
        }

        viewModel.totalPackages.observe(viewLifecycleOwner) {
            binding.textTotalOrderLine.setText(it.toString())
        }

        viewModel.previousOrderCount.observe(viewLifecycleOwner) {
            binding.textPrevOrder.setText(it.toString())
        }
    }

    internal fun onClickBarcode(view: View) {
        view.hideSoftInput
        // Hides the keyboard first, then opens the scan screen with a null argument.
        navigationCallback.navigateTo(OrderScanningFragmentDirections.actionFragmentOrderScanToFragmentBarcodeScan(null))
    }

    private fun onEditorAction(textView: TextView?, actionId: Int?, keyEvent: KeyEvent?): Boolean {
        Log.d(TAG, "onEditorAction -> $actionId -> $keyEvent")
        // Other IME actions return false so the system handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val value = binding.editBarcodeInput.text.toString().trim { it <= ' ' }
            if (value.isNotEmpty()) {
                addToSelection(value)
                textView?.hideSoftInput
                return true
            }
        }
        return false
    }

    private fun addToSelection(barcode: String) {
        // The callback can run after the view is destroyed, so it does nothing without a view and
        // context.
        viewModel.addToSelection(barcode) { resultState, _ ->
            if (view == null || context == null) return@addToSelection
            when (resultState) {
                is ResultState.Success -> {
                    audioCallback.playSuccessSound()
                    // The success data and this fragment are handed to
                    // OrderScanningFragmentAddToSelectionClosure1x1, run in lifecycleScope so it
                    // is cancelled with the fragment.
                    lifecycleScope.launch(
                        block = OrderScanningFragmentAddToSelectionClosure1x1(resultState.data, this@OrderScanningFragment)
                    )
                    itemUpdating = false
                }
                is ResultState.Error -> {
                    itemUpdating = false
                    audioCallback.playErrorSound()
                    requireContext().showToast(resultState.exception.errorMessage)
                }
                is ResultState.Loading -> {
                    itemUpdating = true
                }
            }
        }
        // The input is cleared right after the request, without waiting for its result.
        binding.editBarcodeInput.setText(null)
    }

    internal fun invalidateDoneButton() {
        itemUpdating = false
        val orderCount = hubWithOrderDetail?.scannedOrders?.size ?: 0
        val incompleteOrder = hubWithOrderDetail?.incompleteOrders?.size ?: 0
        // Done needs at least one scanned order and no incomplete ones, for example 3 scanned with
        // 1 incomplete leaves it disabled.
        binding.btnDone.isEnabled = orderCount > 0 && incompleteOrder == 0
        binding.textCompleteOrder.setText(orderCount.toString())
        binding.textIncompleteOrder.setText(incompleteOrder.toString())
        // Each recount also asks the view model for a fresh scan summary.
        viewModel.fetchScanSummary()
    }

    private fun canNavigateBack(): Boolean {
        // Reads the view model's hubData, not this fragment's hubWithOrderDetail.
        val hubData = viewModel.hubData
        return if (hubData != null && hubData.scannedOrders.size > 0) {
            // With scanned orders, back asks for confirmation; the confirm action clears them and
            // pops, finishing the activity if there is nothing to pop.
            requireContext().showConfirmBottomDialog(message = getString(R.string.msg_cancel_scanning)) {
                viewModel.clearScannedOrders()
                if (!navigationCallback.popBackStack()) activity?.finish()
            }
            false
        } else {
            // Nothing scanned, so clearing is harmless and returning true lets the back callback
            // pop.
            viewModel.clearScannedOrders()
            true
        }
    }

}
