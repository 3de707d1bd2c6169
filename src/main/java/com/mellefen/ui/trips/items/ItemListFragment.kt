/*
 * Shows the items of one stop's order within a trip, lets the user open an item to record a
 * return, and saves the lines before moving on. Once the shared trip details load, initView finds
 * the stop from the navigation argument, fills the header and payment labels, and builds the
 * adapter. It then binds lines, either cached in orderLine or loaded through fetchDBOrderLines;
 * the refresh button reloads them through fetchOrderLines. onBindData sets subTotal and fills the
 * adapter, and validateTotal subtracts return totals. onClickCollect saves the lines, then goes
 * back with a result flag or, for unpaid COD orders, on to payment.
 */
package com.mellefen.ui.trips.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.custom.applyTransparentBackground
import com.mellefen.databinding.FragmentItemListBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.extension.toPriceWithSymbol
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.OrderLineModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.utils.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ItemListFragment : Hilt_ItemListFragment() {

    /**
     * Set only in initView, so every method reading tripDetail or stopDetail must run after it, or
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var tripDetail: TripDetail
    private lateinit var stopDetail: StopDetail
    /**
     * Scoped to the activity, so trip details are shared with the other trip screens rather than
     * loaded here.
     */
    private val viewModel: TripViewModel by activityViewModels()
    private val itemViewModel: ItemViewModel by viewModels()
    private lateinit var binding: FragmentItemListBinding
    val args: ItemListFragmentArgs by navArgs()
    /**
     * Stays non-null after the first bind, so when the view is rebuilt (for example on return from
     * the item screen), initView rebinds it instead of fetching again.
     */
    private var orderLine: OrderLineModel? = null
    /**
     * Goods total before returns; for COD orders, onBindData overrides it with cash on delivery
     * minus shipping.
     */
    private var subTotal = 0.0
    /**
     * subTotal minus return totals; onClickCollect uses it for the cash to collect.
     */
    private var finalSubTotal = 0.0
    var adapter: SkuAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentItemListBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        // May fire on every re-emission of trip details, so initView must tolerate repeated calls;
        // it reassigns listeners and rebuilds the adapter each time.
        viewModel.tripDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> initView(it.data)
                is ResultState.Error -> findNavController().popBackStack()
                else -> it is ResultState.Loading
            }
        }
    }

    private fun initView(tripDetails: TripDetail) {
        tripDetail = tripDetails
        val value = args.stopId
        // A missing stop or a stop without an order leaves nothing to show, so the screen pops
        // back.
        val stop = tripDetails.findStopById(value)
        val order = stop?.orderModel
        if (stop == null || order == null) {
            findNavController().popBackStack()
            return
        }
        stopDetail = stop
        binding.toolbar.subtitle = order.referenceNumber.toString()
        binding.customerName.text = order.shippingAddress?.addressName
        binding.btnRefresh.setOnSafeClickListener {
            fetchOrderLines()
        }
        val isCod = order.cod
        binding.btnCollect.setOnSafeClickListener(::onClickCollect)
        // Only an unpaid COD order asks to collect payment; paid COD and prepaid orders just
        // continue.
        binding.btnCollect.text =
            if (isCod && !order.paid) getString(R.string.label_collect_payment) else getString(R.string.label_continue)
        if (isCod && order.paid) binding.labelAmount.text = getString(R.string.paid_amount)
        // A paid COD order shows the amount already paid in codPayment; any other order shows
        // cashOnDelivery.
        binding.textAmount.text =
            if (isCod && order.paid) order.codPayment.toPriceWithSymbol(resources)
            else order.cashOnDelivery.toPriceWithSymbol(resources)
        binding.grpAmount.visibility = if (isCod) View.VISIBLE else View.GONE
        // COD orders read "Paid" or "COD" by payment state, and others read the prepaid label;
        // only an unpaid COD order gets the red background.
        binding.labelPrepaid.text =
            if (isCod) if (order.paid) "Paid" else "COD" else getString(R.string.label_prepaid)
        binding.labelPrepaid.apply {
            applyTransparentBackground(if (isCod && !order.paid) R.color.status_red_bg else R.color.status_green_bg)
            visibility = View.VISIBLE
        }
        // Other charges are shown only for COD orders whose reached-stop screen has showCharges
        // set; a missing screen counts as false.
        val canSkipItems =
            isCod && (tripDetails.getReachedStopScreen(order.orderWorkflowId)?.showCharges == true)
        binding.grpOtherCharges.visibility = if (canSkipItems) View.VISIBLE else View.GONE
        initAdapter()
        if (orderLine == null) fetchDBOrderLines() else onBindData(orderLine!!)
    }

    private fun initAdapter() {
        val order = stopDetail.orderModel
        val showCharges =
            (tripDetail.getReachedStopScreen(order?.orderWorkflowId)?.showCharges == true)
        // Captured once when the adapter is built; an item click writes the chosen sku here before
        // navigating.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        binding.itemPrice.visibility = if (!showCharges) View.GONE else View.VISIBLE
        adapter = SkuAdapter(
            context = requireContext(),
            canModifyItem = true,
            showCharges
        ) { _, _, sku ->
            savedStateHandle?.set(AppConstants.PASSED_VALUE, sku)
            // The return screen receives both the stop id and the sku as navigation arguments.
            findNavController().navigate(
                ItemListFragmentDirections.actionFragmentItemListToReturnItem(
                    args.stopId,
                    sku
                )
            )
        }
        binding.rvItems.adapter = adapter
    }

    /**
     * Example: subTotal 100 with returns totalling 30 gives 70; for COD with shipping 10, payables
     * show 80, while non-COD payables show 70 and receivables are hidden.
     */
    fun validateTotal() {
        lifecycleScope.launch {
            val params = stopDetail.orderModel!!
            // With no adapter yet, returns count as zero and the subtotal is unchanged.
            val tax = adapter?.list?.sumOf { it.getReturnTotalPrice() } ?: 0.0
            finalSubTotal = subTotal - tax

            binding.textSubTotal.text = finalSubTotal.toPriceWithSymbol(resources)
            if (params.cod) {
                val shippingCharges = params.shippingCharges ?: 0.0

                binding.grpReceivables.visibility = View.VISIBLE
                binding.textPayables.text =
                    (shippingCharges + finalSubTotal).toPriceWithSymbol(resources)
            } else {
                binding.grpReceivables.visibility = View.GONE
                binding.textPayables.text = finalSubTotal.toPriceWithSymbol(resources)
            }
        }
    }

    fun onClickCollect(view: View) {
        view.hideSoftInput
        val order = stopDetail.orderModel!!
        val items = adapter?.list ?: emptyList()
        // The callback is invoked with Loading, then Success or Error; the progress dialog opened
        // on Loading is closed in both outcomes.
        itemViewModel.updateOrderLines(stopDetail, items) {
            when (it) {
                is ResultState.Error -> {
                    handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
                    hideLoading()
                }

                is ResultState.Loading -> baseActivity.showProgressDialog(R.string.msg_updating)
                is ResultState.Success -> {
                    hideLoading()
                    // The saved items are written back onto the order so later screens see the
                    // updated lines.
                    order.orderLines = items
                    // Paid orders and prepaid orders both return to the previous screen with
                    // ITEM_VERIFIED_RESULT set to true.
                    if (order.paid) {
                        findNavController().apply {
                            previousBackStackEntry?.savedStateHandle?.set(ITEM_VERIFIED_RESULT, true)
                            popBackStack()
                        }
                    } else if (order.cod) {
                        // Example: after a bind, finalSubTotal 70 and shipping 10 give 80; before
                        // any bind, or if returns push finalSubTotal below zero, cashOnDelivery is
                        // used, or 0 when it is null.
                        var cashToCollect =
                            if (orderLine != null && finalSubTotal >= 0) finalSubTotal + (order.shippingCharges ?: 0.0)
                            else order.cashOnDelivery ?: 0.0
                        order.cashCollected = cashToCollect
                        // Stored under the order id so the payment screen can read the amount.
                        viewModel.dataSource.tripPreferences.saveCashCollected(
                            order.id,
                            cashToCollect
                        )
                        findNavController().navigate(
                            ItemListFragmentDirections.actionFragmentItemListToShipmentPayment(args.stopId)
                        )
                    } else {
                        findNavController().apply {
                            previousBackStackEntry?.savedStateHandle?.set(ITEM_VERIFIED_RESULT, true)
                            popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun fetchDBOrderLines() {
        itemViewModel.fetchDBOrderLines(stopDetail.stopModel.id) {
            // The callback can arrive after the view or activity is gone, and then touching
            // binding or navigation would fail, so it returns early.
            if (view == null || activity == null) return@fetchDBOrderLines
            when (it) {
                is ResultState.Success -> {
                    hideLoading()
                    onBindData(it.data)
                }

                is ResultState.Error -> {
                    hideLoading()
                    baseActivity.showToast(it.exception.errorMessage)
                    // Without lines, the screen has nothing to show, so a load error pops back
                    // after the toast.
                    findNavController().popBackStack()
                }

                is ResultState.Loading -> showLoading()
            }
        }
    }

    private fun fetchOrderLines() {
        itemViewModel.fetchOrderLines(stopDetail) {
            if (view == null || activity == null) return@fetchOrderLines
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    baseActivity.showToast(it.exception.errorMessage)
                    findNavController().popBackStack()
                }

                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    hideLoading()
                    onBindData(it.data)
                }
            }
        }
    }

    private fun onBindData(res: OrderLineModel) {
        orderLine = res
        val order = stopDetail.orderModel!!
        // Sum of each line's actual total; null data gives 0.
        subTotal = res.data?.sumOf { it.getActualTotalPrice() } ?: 0.0
        val cashOnDelivery = order.cashOnDelivery ?: 0.0
        val shippingCharges = order.shippingCharges ?: 0.0

        if (order.cod) {
            // Example: cash on delivery 110 and shipping 10 give 100, which replaces the summed
            // line totals whenever they differ.
            val subTotalWithSC =
                cashOnDelivery - shippingCharges
            if (subTotalWithSC != subTotal) subTotal = subTotalWithSC
        }
        binding.textCharges.text = shippingCharges.toPriceWithSymbol(resources)
        // The message is shown only when isUpdated is non-null, whatever its value.
        if (res.isUpdated != null) binding.textOrderMessage.text = res.message
        val data = res.data ?: arrayListOf()
        // Passes a copy of the list, so adapter edits do not change res.data directly.
        adapter?.addItems(data.toMutableList())
        binding.itemName.text = "Items (${data.size})"
        // Runs after the adapter has the items, so return totals come from the new list.
        validateTotal()
    }

    companion object {
        /**
         * Key read by the previous screen from its savedStateHandle to learn that the items were
         * verified.
         */
        const val ITEM_VERIFIED_RESULT = "item_verified_result"
    }
}
