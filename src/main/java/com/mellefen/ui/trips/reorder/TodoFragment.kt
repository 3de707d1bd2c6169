/*
 * Shows the pending stops of the current trip as a list that can be filtered by stop type and
 * searched, and lets the driver open, verify or reorder a stop. Trip data comes from the
 * activity-scoped TripViewModel: each Success result is stored in tripDetail, and on the next
 * frame bindTripDetails builds a new OrderAdapter, the badge, the optimize banner, the chip counts
 * and the toolbar subtitle, and then initSavedState re-attaches the result observers. A tap on a
 * stop goes through onClickOrder, which picks item verification, asset capture or onClickReorder,
 * and a reorder ends in reorderStop calling the view model and opening the trip screen. Since
 * updateStopDetails and validateTextCount read tripDetail, they run only after a Success result
 * has set it.
 */
package com.mellefen.ui.trips.reorder

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mellefen.R
import com.mellefen.databinding.FragmentToDoBinding
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showSoftInput
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.TabItem
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.google.android.material.badge.BadgeDrawable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stops Screen fragment.
 */
@AndroidEntryPoint
class TodoFragment : Hilt_TodoFragment() {
    /**
     * Assigned in onCreateView and read by every callback below, so those callbacks must only
     * touch it while the view exists.
     */
    lateinit var binding: FragmentToDoBinding
    private val viewModel: TripViewModel by activityViewModels()
    /**
     * Replaced on every bindTripDetails call; the filter, the saved-state handlers and the search
     * watcher all act on whichever adapter is current.
     */
    private lateinit var poAdapter: OrderAdapter

    /**
     * Chip id of the active stop-type filter, starting at all stops; it outlives rebinds, so a
     * refresh shows the list again under the same filter.
     */
    @IdRes
    private var selectedStopType: Int = R.id.btn_all_stops
    var bottomHeight = 40
    /**
     * Kept so the previous watcher can be detached before a new one is added; otherwise each
     * rebind would stack another watcher.
     */
    private var searchWatcher: TextWatcher? = null

    companion object {
        const val TAG = "ToDoFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenFakeAttempt = true
    }

    /**
     * The binding is stored before the root is returned, so onViewCreated can use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentToDoBinding.inflate(inflater, container, false).let {
        binding = it
        return@let it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolBar)

        // The online flow is collected only while RESUMED; collection stops on pause and starts
        // again on resume.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { collectUiState(this@TodoFragment) } }

        binding.bottomNavRoute.apply {
            // The to-do item is selected before the listener is set, so this initial selection
            // does not reach onMenuItemSelected.
            selectedItemId = R.id.fragment_to_do
            setOnItemSelectedListener(::onMenuItemSelected)
        }

        initMenuProvider()

        binding.swipeRefreshStop.setOnRefreshListener {
            // The pull indicator is cleared at once; the reloaded data arrives later through the
            // tripDetails observer.
            binding.swipeRefreshStop.isRefreshing = false
            viewModel.refreshTripDetails()
        }

        binding.btnRouteOptimize.setOnSafeClickListener { onClickRouteOptimize() }

        // Only Success results are handled here; Loading and Error results from this LiveData
        // leave the screen unchanged.
        viewModel.tripDetails.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                tripDetail = it.data
                tripOptionCallback.findFakeAttemptStop(fakeAttemptStopHandler())
                // Binding is deferred to a later main-thread pass, and the view check skips it if
                // the view was destroyed meanwhile; tripDetail is read when the post runs, so it
                // binds the latest stored data.
                binding.root.post {
                    if (this@TodoFragment.view != null) {
                        bindTripDetails(tripDetail)
                        initSavedState(tripDetail)
                    }
                }

                hideLoading()
            }
        }
    }

    /** While the screen is in front, a refresh of the stops is offered only when the trip is online. */
    private suspend fun collectUiState(fragment: TodoFragment) {
        // Only an explicit false disables pull-to-refresh: true or null both leave it enabled.
        fragment.viewModel.isOnline.collect { online ->
            fragment.binding.swipeRefreshStop.isEnabled = online != false
        }
    }

    /**
     * Map and summary return false after navigating, so the bar keeps to-do selected; only the
     * to-do item itself returns true.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.fragment_order_map -> {
            tripOptionCallback.navigateTo(TodoFragmentDirections.actionGlobalFragmentMapStops())
            false
        }
        R.id.fragment_summary -> {
            tripOptionCallback.navigateTo(TodoFragmentDirections.actionFragmentRouteToSummary())
            false
        }
        R.id.fragment_to_do -> {
            true
        }
        else -> false
    }

    private fun onClickRouteOptimize() {
        // The callback may run several times, Loading and then Success or Error, so every call
        // checks that the view and context still exist.
        viewModel.optimizeRoute {
            if (view == null || context == null) return@optimizeRoute
            when (it) {
                is ResultState.Loading -> showLoading(getString(R.string.label_optimizing_routes))
                is ResultState.Success -> {
                    hideLoading()
                    // A synch of true reloads the trip; otherwise the server message is shown in a
                    // dialog and the list is left as is.
                    if (it.data.synch == true) {
                        viewModel.refreshTripDetails()
                    } else {
                        baseActivity.showInfoBottomDialog(
                            getString(R.string.title_info),
                            it.data.message!!
                        )
                    }
                }
                is ResultState.Error -> {
                    hideLoading()
                    baseActivity.showToast(it.exception.errorMessage)
                }
            }
        }
    }

    /** A stop found flagged as a fake attempt is reordered once the driver confirms its alert. */
    private fun fakeAttemptStopHandler(): (StopDetail) -> Unit = { fakeAttemptStop ->
        reorderStop(fakeAttemptStop)
    }

    /** A tap on the search field makes it editable and opens the keyboard. */
    private fun searchFieldClickListener(): (View) -> Unit = { view -> onClickSearch(view) }

    /** The route menu; its items are handled by the activity. */
    private fun createMenuProvider(): MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_route, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }

    /** Items of a stop were verified: the result is consumed and the pending stops are shown again. */
    private fun orderItemVerifiedHandler(savedStateHandle: SavedStateHandle, tripDetail: TripDetail) =
        Observer<Any?> { verified ->
            if (verified != null) {
                // Removing the key stops the same result from being handled again when the
                // observers are attached anew on the next bind.
                savedStateHandle.remove<Any?>("order_item_verified_result")
                updateStopDetails(selectedStopType)
            }
        }

    /** Assets of a stop were captured: the result is consumed and the stop rows are redrawn. */
    private fun assetCaptureResultHandler(savedStateHandle: SavedStateHandle, tripDetail: TripDetail) =
        Observer<Any?> { captured ->
            if (captured != null) {
                savedStateHandle.remove<Any?>("asset_capture_result")
                // Every row is redrawn without changing which stops are in the list.
                poAdapter.notifyDataSetChanged()
            }
        }

    /**
     * The view is cast to EditText, which holds for the search field this is attached to; any
     * other view passed in throws ClassCastException.
     */
    fun onClickSearch(view: View) {
        (view as EditText).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            // The keyboard step runs only when the field actually gains focus.
            if (requestFocus()) {
                showSoftInput
            }
        }
    }

    /**
     * Runs on every bind, so old observers are removed before new ones are added, which leaves one
     * observer per key; if there is no current back stack entry or saved state handle, nothing is
     * observed.
     */
    private fun initSavedState(tripDetail: TripDetail) {
        tripOptionCallback.currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<Any?>("order_item_verified_result")?.removeObservers(viewLifecycleOwner)
            getLiveData<Any?>("asset_capture_result")?.removeObservers(viewLifecycleOwner)
            getLiveData<Any?>("order_item_verified_result")?.observe(
                viewLifecycleOwner,
                orderItemVerifiedHandler(this, tripDetail)
            )
            getLiveData<Any?>("asset_capture_result")?.observe(
                viewLifecycleOwner,
                assetCaptureResultHandler(this, tripDetail)
            )
        }
    }

    private fun bindTripDetails(tripDetail: TripDetail) {
        // The badge shows the pending count, for example 3 pending stops give a badge of 3; with
        // none left, the badge is removed.
        val count = tripDetail.pendingStopDetails.size
        if (count > 0) {
            binding.bottomNavRoute.getOrCreateBadge(R.id.fragment_to_do).apply {
                badgeGravity = BadgeDrawable.TOP_END
                verticalOffset = 10
                horizontalOffset = 10
                number = count
            }
        } else {
            binding.bottomNavRoute.removeBadge(R.id.fragment_to_do)
        }
        val context = requireContext()
        // Clicks are dispatched on the clicked view's id: the stop card opens the stop and the
        // verify button goes to order lines; other ids are ignored, and exceptions are printed
        // rather than thrown.
        poAdapter = OrderAdapter(context, tripDetail) { _, view, stopModel, pos ->
            when (view.id) {
                R.id.cv_stop -> {
                    try {
                        onClickOrder(tripDetail, stopModel, pos)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.btnVerifyItems -> {
                    try {
                        tripOptionCallback.navigateTo(
                            TodoFragmentDirections.actionFragmentRouteToOrderLines(
                                stopModel.stopModel.id
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.rvToDoStops.adapter = poAdapter

        // A null flag counts as not optimized.
        val isRouteOptimized = tripDetail.tripModel.isTripOptimized == true
        // The banner depends only on the trip workflow allowing optimisation, not on whether the
        // route is already optimized.
        binding.routeOptimizeContainer.isVisible =
            viewModel.tripData?.tripWorkFlow?.optimiseRoute == true
        binding.btnRouteOptimize.text = getString(
            if (isRouteOptimized) R.string.label_optimized else R.string.label_optimize,
        )

        binding.labelRouteOptimize.apply {
            val text = if (isRouteOptimized) R.string.desc_route_optimized else R.string.desc_route_optimize
            val desc = getString(text)
            // The description strings are parsed as HTML in compact mode before they are shown.
            val formattedText = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT)

            val color = if (isRouteOptimized) R.color.success_color else R.color.app_text_color

            setTextColor(context.getCompatColor(color))
            this.text = formattedText
        }
        binding.imgRouteOptimize.apply {
            val res = if (isRouteOptimized) {
                R.drawable.ic_round_check_circle_24
            } else {
                R.drawable.ic_outline_info_24
            }
            setImageDrawable(context.getAppCompatDrawable(res))
            isSelected = isRouteOptimized
        }

        // Once optimized, the button is marked selected and hidden; it is visible only while the
        // route is not optimized.
        binding.btnRouteOptimize.isSelected = isRouteOptimized
        binding.btnRouteOptimize.isVisible = !isRouteOptimized

        // With no chip checked, checkedChipId is View.NO_ID, which falls to the else branch of
        // updateStopDetails and shows all stops.
        binding.chipGrpStopType.setOnCheckedStateChangeListener { group, _ ->
            updateStopDetails(checkedId = group.checkedChipId)
        }
        // Applies the remembered filter to the new adapter.
        updateStopDetails(selectedStopType)
        validateChipCount(tripDetail.pendingStopDetails)
        validateTextCount()

        binding.tilSearch.editText?.let {
            searchWatcher?.let { old -> it.removeTextChangedListener(old) }
            searchWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke runs the adapter's filter on the whole current text.
                    poAdapter.filter.filter(s)
                }
                override fun afterTextChanged(s: Editable?) = Unit
            }.also { watcher -> it.addTextChangedListener(watcher) }
        }
        binding.tilSearch.editText?.setOnSafeClickListener(searchFieldClickListener())
    }

    private fun initMenuProvider() {
        requireActivity().addMenuProvider(
            createMenuProvider(),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * The id is stored first so later rebinds reuse it; the list is then chosen from
     * pendingStopDetails when the coroutine runs. Delivery and hub use boolean flags, while Return
     * and Pickup need an exact, case-sensitive stopType: with 5 pending stops of which 2 are
     * "Pickup", btn_pickup shows those 2.
     */
    private fun updateStopDetails(@IdRes checkedId: Int) {
        selectedStopType = checkedId
        lifecycleScope.launch {
            val list = when (selectedStopType) {
                R.id.btn_delivery -> tripDetail.pendingStopDetails.filter { it.stopModel.deliverStopType }
                R.id.btn_return -> tripDetail.pendingStopDetails.filter { it.stopModel.stopType == "Return" }
                R.id.btn_pickup -> tripDetail.pendingStopDetails.filter { it.stopModel.stopType == "Pickup" }
                R.id.btn_hub -> tripDetail.pendingStopDetails.filter { it.stopModel.hubOrHubReturnStop }
                else -> tripDetail.pendingStopDetails
            }
            poAdapter.updateList(list)
        }
    }

    /**
     * Counts are built off the main thread into a SparseArray keyed by chip id, using the same
     * predicates as updateStopDetails, so each chip's number equals the rows its filter shows.
     */
    private fun validateChipCount(pendingList: List<StopDetail>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val tabItems = SparseArray<TabItem>()
            val allStops = resources.getString(R.string.label_all_stops)
            tabItems.put(R.id.btn_all_stops, TabItem(R.id.btn_all_stops, allStops, pendingList.size))

            // Count for Delivery
            tabItems.put(
                R.id.btn_delivery,
                TabItem(
                    R.id.btn_delivery,
                    resources.getString(R.string.label_delivery),
                    pendingList.count { it.stopModel.deliverStopType }
                )
            )

            // Count for Pickup
            tabItems.put(
                R.id.btn_pickup,
                TabItem(
                    R.id.btn_pickup,
                    resources.getString(R.string.label_pick_up),
                    pendingList.count { it.stopModel.stopType == "Pickup" }
                )
            )

            // Count for Return
            tabItems.put(
                R.id.btn_return,
                TabItem(
                    R.id.btn_return,
                    resources.getString(R.string.label_return),
                    pendingList.count { it.stopModel.stopType == "Return" }
                )
            )

            // Count for Hub
            tabItems.put(
                R.id.btn_hub,
                TabItem(
                    R.id.btn_hub,
                    resources.getString(R.string.label_hub),
                    pendingList.count { it.stopModel.hubOrHubReturnStop }
                )
            )
            // Chip views are updated only after switching back to the main thread.
            withContext(Dispatchers.Main) { binding.applyChipCounts(tabItems, this@TodoFragment) }
        }
    }

    private fun validateTextCount() {
        SpannableStringBuilder().apply {
            // pending stop count in red
            val shipmentSpan = ForegroundColorSpan(Color.RED)
            // The span covers just the pending count: with 3 pending of 8 stops the subtitle reads
            // "3/8" plus the stops label, with "3" in red and the rest in the subtitle colour.
            val start = this.length
            append("${tripDetail.pendingStopDetails.size}")
            setSpan(shipmentSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val compatColor = requireContext().getCompatColor(R.color.subtitle_2_text_color)
            val stopSpan = ForegroundColorSpan(compatColor)
            val startSpan = this.length
            append("/${tripDetail.stopDetails.size} ${getString(R.string.label_stops)}")
            setSpan(stopSpan, startSpan, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // An immutable copy of the builder is set as the subtitle.
            binding.toolBar.subtitle = SpannedString(this)
        }
    }

    /**
     * Cases are checked in order: a stop without an order, or a hub stop, goes straight to
     * onClickReorder; verification is chosen only when there are order lines and it is needed;
     * asset capture comes next; anything else reorders. If the workflow has no finish-loading
     * screen, the tap does nothing.
     */
    private fun onClickOrder(tripDetail: TripDetail, stopDetail: StopDetail, pos: Int) {
        val orderData = stopDetail.orderModel ?: // has no order created yet
            return onClickReorder(stopDetail, pos)

        val checkList =
            tripDetail.getFinishLoadingScreen(orderData.orderWorkflowId) ?: return
        if (stopDetail.stopModel.hubOrHubReturnStop) {
            onClickReorder(stopDetail, pos)
        } else if (orderData.orderLines.isNullOrEmpty().not() &&
            orderData.needVerification(checkList.verifyItemsEnabled)
        ) {
            tripOptionCallback.navigateTo(TodoFragmentDirections.actionFragmentRouteToOrderLines(stopDetail.stopModel.id))
        } else if (orderData.needAssetCapture(checkList.captureAssetEnabled)) {
            tripOptionCallback.navigateTo(
                TodoFragmentDirections.actionFragmentFragmentRouteToAssetCapture(
                    stopDetail.stopModel.id
                )
            )
        } else {
            onClickReorder(stopDetail, pos)
        }
    }

    /**
     * Only the statuses "In-Progress" and "New" are handled, compared ignoring case; any other
     * status does nothing. A New stop may be reordered when the global workflow allows it or when
     * it is at position 0.
     */
    fun onClickReorder(stopDetail: StopDetail, pos: Int) {
        if ("In-Progress".equals(stopDetail.stopModel.status, true)) {
            tripOptionCallback.navigateTo(TodoFragmentDirections.actionFragmentRouteToTrip())
        } else if ("New".equals(stopDetail.stopModel.status, true)) {
            if (tripDetail.getGlobalWorkFlow().isReorder || pos == 0) {
                reorderStop(stopDetail)
            } else {
                baseActivity.showToast(getString(R.string.you_cant_reorder))
            }
        }
    }

    /**
     * The view is checked before the request and again in each callback. Loading shows a progress
     * dialog; Error hides it and shows an alert; Success notifies live tracking, hides loading,
     * shows a toast and opens the trip screen.
     */
    fun reorderStop(stopDetail: StopDetail) {
        if (view == null) return
        viewModel.updateReorder(stopDetail) {
            if (view == null) return@updateReorder
            if (it is ResultState.Error) {
                hideLoading()
                handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
            } else if (it is ResultState.Loading) {
                baseActivity.showProgressDialog(R.string.msg_reordering)
            } else if (it is ResultState.Success) {
                tripOptionCallback.notifyLiveTracking()
                hideLoading()
                baseActivity.showToast(getString(R.string.stops_are_reorder_success))
                tripOptionCallback.navigateTo(TodoFragmentDirections.actionFragmentRouteToTrip())
            }
        }
    }
}
