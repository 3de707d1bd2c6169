/*
 * Shows the items of one stop's order, either as a read-only list or as a verification screen
 * where item quantities can change and be sent back. The host activity must implement
 * NavigationCallback, and each successful emission of the shared trip details runs initView.
 * initView finds the stop from the navigation argument, decides needVerification, builds the
 * adapter, then loads order lines from the remote API or the local database. Loaded lines reach
 * onBindData, which fills the adapter and header. In verification mode Done sends the adapter list
 * through updateOrderLines, which on success writes result keys into the previous back stack entry
 * and pops this screen.
 */
package com.mellefen.ui.trips.items

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.mellefen.R
import com.mellefen.databinding.FragmentItemVerificationBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.extension.toPriceWithSymbol
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.OrderLineModel
import com.mellefen.model.trips.orders.SkuModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.home.NavigationCallback
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.utilities.DrawableUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ItemVerificationFragment : Hilt_ItemVerificationFragment() {

    /**
     * Scoped to this fragment, while TripViewModel is scoped to the activity so its trip details
     * are shared with other screens.
     */
    private val itemViewModel: ItemViewModel by viewModels()
    private val viewModel: TripViewModel by activityViewModels()

    val args: ItemVerificationFragmentArgs by navArgs()
    private lateinit var binding: FragmentItemVerificationBinding
    /**
     * Created in initAdapter, and read by validatePayment whenever an item changes.
     */
    internal var skuAdapter: SkuAdapter? = null
    private lateinit var stopDetail: StopDetail

    /**
     * Set in initView. It controls the toolbar title, the refresh button, the Done label and icon,
     * where the lines are loaded from, and what Done does.
     */
    private var needVerification: Boolean = false

    private lateinit var tripDetail: TripDetail
    private lateinit var navigationCallback: NavigationCallback

    /**
     * Holds the last bound lines, so a later trip detail emission validates them again instead of
     * fetching them from the remote API.
     */
    private var orderLine: OrderLineModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails on attach so every later navigationCallback call can rely on the host implementing
        // the interface.
        if (context !is NavigationCallback) {
            throw IllegalArgumentException("Parent Activity must be implement NavigationCallback")
        }
        navigationCallback = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentItemVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        // This can emit more than once, and each Success rebuilds the adapter and reloads or
        // revalidates the lines. Error leaves the screen.
        viewModel.tripDetails.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Error -> {
                    // When navigationCallback.popBackStack() returns false, a system back press is
                    // dispatched instead.
                    if (!navigationCallback.popBackStack())
                        baseActivity.onBackPressedDispatcher.onBackPressed()
                }
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    initView(state.data)
                }
            }
        }
    }

    private fun initView(tripDetail: TripDetail) {
        this.tripDetail = tripDetail
        // A stop that is not in the trip, or a stop without an order, closes the screen before any
        // field is set.
        val stopDetail = tripDetail.findStopById(args.stopId)
        val orderModel = stopDetail?.orderModel

        if (stopDetail == null || orderModel == null) {
            if (!navigationCallback.popBackStack())
                baseActivity.onBackPressedDispatcher.onBackPressed()
            return
        }

        val navigation =
            tripDetail.getFinishLoadingScreen(orderModel.orderWorkflowId)
        // Verification is off when no finish-loading screen matches the order's workflow id.
        val verifyItemNavigation = navigation?.verifyItemsEnabled ?: false
        this.stopDetail = stopDetail
        needVerification = orderModel.needVerification(verifyItemNavigation)
        // initAdapter reads this.stopDetail and needVerification, so both must be assigned before
        // this call.
        initAdapter()

        binding.toolbar.subtitle = orderModel.referenceNumber.toString()
        binding.customerName.text = orderModel.shippingAddress?.addressName
        binding.btnRefresh.apply {
            visibility = if(needVerification) View.VISIBLE else View.GONE
            // Refresh fetches the lines from the remote API again and rebinds them through
            // validateOrderLines.
            setOnSafeClickListener { fetchOrderLines() }
        }
        binding.btnDone.apply {
            text = getString(
                if (needVerification) {
                    R.string.label_verify
                } else {
                    R.string.label_close
                }
            )

            if (needVerification) {
                icon = AppCompatResources.getDrawable(context, R.drawable.ic_round_done_24)
            }
            setOnClickListener {
                onClickContinue()
            }
        }

        if (needVerification) {
            binding.toolbar.title = getString(R.string.verify_pickup)
            // A local copy lets the mutable property be smart-cast after the null check.
            val orderLine = orderLine
            if (orderLine == null) {
                fetchOrderLines()
            } else {
                validateOrderLines(orderLine)
            }
        } else {
            binding.toolbar.title = getString(R.string.items)
            fetchDBOrderLines()
        }
    }

    private fun fetchDBOrderLines() {
        itemViewModel.fetchDBOrderLines(args.stopId) {
            // The result can arrive after the view or activity is gone, and in that case it is
            // ignored.
            if (view == null || activity == null) return@fetchDBOrderLines
            when (it) {
                is ResultState.Error -> {
                    baseActivity.showToast(it.exception.errorMessage)
                    if (!navigationCallback.popBackStack())
                        baseActivity.onBackPressedDispatcher.onBackPressed()
                }
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    onBindData(it.data)
                }
            }
        }
    }

    private fun initAdapter() {
        val tripDetail = tripDetail
        val stopDetail = stopDetail
        val orderModel = stopDetail.orderModel
        val completeButtonScreen =
            tripDetail.getReachedStopScreen(orderModel?.orderWorkflowId)
        // Charges stay hidden when no reached-stop screen matches the order's workflow id.
        val showCharges = completeButtonScreen?.showCharges ?: false
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle

        binding.apply {
            viewSpace.visibility = if (needVerification) View.VISIBLE else View.GONE
            itemPrice.visibility = if (showCharges) View.VISIBLE else View.GONE
            // The adapter's change callback recomputes the displayed total from the current list.
            skuAdapter = SkuAdapter(
                requireContext(),
                needVerification,
                showCharges
            ) { _, _, _ ->
                // Recalculate the total once an item changes
                savedStateHandle
                validatePayment()
            }
            rvItems.apply {
                // initAdapter runs again on every trip detail emission. This check stops dividers
                // from stacking up.
                if (itemDecorationCount == 0) addItemDecoration(
                    DividerItemDecoration(rvItems.context, DividerItemDecoration.VERTICAL)
                )
                adapter = skuAdapter
            }
        }
    }

    /**
     * Invoke when user delete SkuModel
     **/
    internal fun validatePayment() {
        // Sums the actual quantity times the unit price. For example, 2 at 5.0 plus 1 at 3.0 gives
        // 13.0. The sum is null when there is no adapter.
        val list = skuAdapter?.list?.run {
            this.sumOf { it.getActualQuantity() * it.eachItemPrice }
        }

        // Replaces the cash-on-delivery amount that onBindData put in the same view.
        binding.textAmount.text = list.toPriceWithSymbol(resources)
    }

    /**
     * Call API to RETRIEVE SkuModel from remote
     **/
    private fun fetchOrderLines() {
        itemViewModel.fetchOrderLines(stopDetail = stopDetail) {
            if (view == null || activity == null) return@fetchOrderLines
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    baseActivity.showToast(it.exception.errorMessage)
                    if (!navigationCallback.popBackStack())
                        baseActivity.onBackPressedDispatcher.onBackPressed()
                }
                is ResultState.Loading -> {
                    showLoading()
                }
                is ResultState.Success -> {
                    hideLoading()
                    validateOrderLines(it.data)
                }
            }
        }
    }

    private fun validateOrderLines(orderLineData: OrderLineModel) {
        val data = orderLineData.data

        // For null or empty data, the update is sent with an empty list instead of binding. A
        // successful update then pops this screen.
        if (data.isNullOrEmpty()) {
            updateOrderLines(data.orEmpty())
        } else {
            onBindData(orderLineData)
        }
    }

    private fun onClickContinue() {
        if (needVerification) {
            // Falls back to an empty list when the adapter has not been created.
            val list = skuAdapter?.list ?: arrayListOf()

            /**
             * Call API to UPDATE SkuModel entities
             **/
            updateOrderLines(list)
        } else baseActivity.onBackPressedDispatcher.onBackPressed()
    }

    private fun onBindData(orderLine: OrderLineModel) {
        // This throws if the order is missing. initView has already returned early in that case.
        val orderModel = requireNotNull(stopDetail.orderModel)
        this.orderLine = orderLine

        // The message is only touched when isUpdated is non-null. It is hidden once the order is
        // updated or when no verification is needed.
        orderLine.isUpdated?.let { isUpdated ->
            binding.textOrderMessage.visibility =
                if (isUpdated || !needVerification) View.GONE else View.VISIBLE
            binding.textOrderMessage.text = orderLine.message
        }

        // A null cashOnDelivery sets the amount text to null.
        binding.textAmount.text =
            orderModel.cashOnDelivery?.toPriceWithSymbol(resources)

        val isCod = orderModel.cod
        binding.labelPrepaid.apply {
            val typeColor = context.getCompatColor(
                if (isCod) R.color.status_red_bg else R.color.status_green_bg
            )
            // The COD label is a literal string, while the prepaid label comes from resources.
            // Both take the red or green status colour chosen above.
            text = if (isCod) "COD" else getString(R.string.label_prepaid)
            background = DrawableUtil.getRoundedShape(
                typeColor, 25, 20f
            )
            setTextColor(typeColor)
            visibility = View.VISIBLE
        }
        // The amount row is shown only for cash-on-delivery orders.
        binding.grpAmount.visibility = if (isCod) View.VISIBLE else View.GONE

        val listItem = orderLine.data ?: arrayListOf()

        // The adapter receives a mutable copy of the list, not the model's own list.
        skuAdapter?.addItems(listItem.toMutableList())
        // Locale.ENGLISH keeps the count formatting the same whatever the device locale is.
        binding.itemName.text = String.format(Locale.ENGLISH, "Items (%d)", listItem.size)
    }

    /**
     * Call API to UPDATE SkuModel entities from remote
     **/
    private fun updateOrderLines(list: List<SkuModel>) {
        itemViewModel.updateOrderLines(
            stopDetail = stopDetail, list = list
        ) {
            // Same guard as the fetches: results that arrive after the view or activity is gone
            // are dropped.
            if (view == null || activity == null) return@updateOrderLines

            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(it.exception)
                    if (!navigationCallback.popBackStack())
                        baseActivity.onBackPressedDispatcher.onBackPressed()
                }
                is ResultState.Loading -> {
                    // The progress dialog stays up until hideLoading runs on success or error.
                    baseActivity.showProgressDialog(R.string.msg_updating)
                }
                is ResultState.Success -> {
                    hideLoading()
                    // Any exception from navigation is caught and ignored, so the callback never
                    // rethrows.
                    try {
                        findNavController().apply {
                            // The screen below reads these keys after the pop. They hold the stop
                            // id and whether assets were captured, with a null counted as false.
                            previousBackStackEntry?.savedStateHandle?.apply {
                                set(ORDER_ITEM_VERIFIED_RESULT, stopDetail.stopModel.id)
                                set(
                                    FLAG_ASSET_CAPTURE, stopDetail.orderModel?.isAssetsCaptured == true
                                )
                            }
                            popBackStack()
                        }
                    } catch (e: Exception) {
                        //DO NOTHING
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key in the previous entry's saved state for the asset-capture flag.
         */
        const val FLAG_ASSET_CAPTURE = "flag_asset_capture"
        /**
         * Key in the previous entry's saved state for the id of the stop whose items were
         * verified.
         */
        const val ORDER_ITEM_VERIFIED_RESULT = "order_item_verified_result"
    }
}
