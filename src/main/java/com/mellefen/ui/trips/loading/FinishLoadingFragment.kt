/*
 * Shows the trip's pending stops for the finish-loading step and lets the user finish loading with
 * a swipe. It observes tripDetails on the activity-scoped TripViewModel. On each Success it binds
 * the trip into an OrderAdapter and wires the swipe button to viewModel.finishLoading. Row buttons
 * open order-line verification or asset capture, and those screens report back through the back
 * stack entry's savedStateHandle, which refreshes the list. The finish result picks the next
 * screen, and on error the failing stop is scrolled to and faded in.
 */
package com.mellefen.ui.trips.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.databinding.FragmentFinishLoadingBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.ui.trips.reorder.OrderAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FinishLoadingFragment : Hilt_FinishLoadingFragment() {

    /**
     * Scoped to the activity, so this fragment and the verification and capture screens it opens
     * share one TripViewModel and the same tripDetails.
     */
    private val viewModel: TripViewModel by activityViewModels()

    private lateinit var binding: FragmentFinishLoadingBinding
    private lateinit var poAdapter: OrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFinishLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMenuProvider()

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        ViewCompat.setNestedScrollingEnabled(binding.rvOrders, false)
        // Each Success rebinds everything: a new adapter, the swipe listener and the
        // savedStateHandle observers. The swipe action therefore exists only once data has loaded.
        viewModel.tripDetails.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ResultState.Error -> {
                    // An error leaves the screen instead of showing a message here. Loading is
                    // deliberately ignored.
                    tripOptionCallback.popBackStack()
                }
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    onBindData(resultState.data)
                    binding.swipeBtn.setOnActiveListener {
                        swipeFinishLoading()
                    }

                    hideLoading()
                }
            }
        }
    }

    private fun initMenuProvider() {
        // Adds no items and returns false, so menu selections pass on to other handlers. Because
        // it is tied to viewLifecycleOwner, it is removed when the view is destroyed.
        val provider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }
        requireActivity().addMenuProvider(
            provider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun onBindData(data: TripDetail) {
        // Kept in the tripDetail property so the saved-state observers rebuild from the most
        // recently bound trip.
        tripDetail = data
        binding.toolbar.subtitle = tripDetail.tripModel.tripNumber

        if (tripDetail.hasPendingFinishLoading) {
            binding.textHint.visibility = View.VISIBLE
            binding.textHint.text = getString(R.string.verify_item_capture_assets)
        }

        poAdapter = OrderAdapter(requireContext(), tripDetail) { _, view, stopDetail, _ ->
            when (view.id) {
                R.id.btnVerifyItems -> {
                    tripOptionCallback.navigateTo(FinishLoadingFragmentDirections.actionFragmentFinishLoadingToOrderLines(stopDetail.stopModel.id))
                }

                R.id.btnCaptureAssets -> {
                    try {
                        onClickOrder(tripDetail, stopDetail)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Other Rows
                R.id.cv_stop -> {
                    try {
                        // A row tap opens the order only while the trip status is "In-Progress"
                        // (case-insensitive) and not all stops are done. Exceptions are printed
                        // and swallowed so a bad row does not crash the screen.
                        if (tripDetail.tripModel.status.equals("In-Progress", true) && !tripDetail.tripModel.isAllStopsDone()) {
                            onClickOrder(tripDetail, stopDetail)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.rvOrders.adapter = poAdapter

        lifecycleScope.launch {
            poAdapter.updateList(pendingStopList(tripDetail))
        }

        initSavedState(tripDetail)
    }

    private fun initSavedState(
        tripDetail: TripDetail
    ) {
        val navBackStackEntry = tripOptionCallback.currentBackStackEntry

        val savedStateHandle = navBackStackEntry?.savedStateHandle

        // These results are removed as soon as they are read, so the same result is not handled
        // again when the observer re-subscribes. A verified result rebuilds the pending list.
        savedStateHandle?.getLiveData<Long>("order_item_verified_result")
            ?.observe(viewLifecycleOwner) { verified ->
                savedStateHandle.remove<Long>("order_item_verified_result")
                if (verified != null) {
                    poAdapter.updateList(pendingStopList(this@FinishLoadingFragment.tripDetail))
                }
            }

        savedStateHandle?.getLiveData<Long>("asset_capture_result")
            ?.observe(viewLifecycleOwner) { captured ->
                savedStateHandle.remove<Long>("asset_capture_result")
                if (captured != null) {
                    // A capture result only redraws the existing rows and does not recompute which
                    // stops are pending.
                    poAdapter.notifyDataSetChanged()
                }
            }
    }

    /**
     * Orders the pending stops. If the trip has an orderModel, stops without an order come first,
     * followed by stops with one. Otherwise stops without an order are left out. Example: pending
     * [A(no order), B(order), C(no order)] gives [A, C, B] when the trip has an order, and [B]
     * when it does not.
     */
    private fun pendingStopList(detail: TripDetail): MutableList<StopDetail> {
        val list = mutableListOf<StopDetail>()
        if (detail.orderModel != null) {
            list.addAll(detail.pendingStopDetails.filter { it.orderModel == null })
        }
        list.addAll(detail.pendingStopDetails.filter { it.orderModel != null })
        return list
    }

    private fun swipeFinishLoading() {
        // The callback receives Loading and then Success or Error. On Error, stopDetail is the
        // stop linked to the failure and may be null.
        viewModel.finishLoading { stopDetail, result ->
            when (result) {
                is ResultState.Success -> {
                    binding.swipeBtn.toggleState()
                    hideLoading()
                    // Status is compared case-insensitively. "In-Progress" returns to the trip
                    // screen, "Completed" reports completion, and any other status closes the
                    // activity.
                    if ("In-Progress".equals(result.data.status, true)) {
                        tripOptionCallback.navigateTo(FinishLoadingFragmentDirections.actionFragmentFinishLoadingToTrip())
                    } else if ("Completed".equals(result.data.status, true)) {
                        tripOptionCallback.onTripCompleted()
                    } else {
                        baseActivity.finish()
                    }
                }
                is ResultState.Error -> {
                    // A status code of 0 closes the activity at once, without resetting the swipe
                    // button or showing an error.
                    if (result.exception.statusCode == 0) {
                        baseActivity.finish()
                        return@finishLoading
                    }
                    binding.swipeBtn.toggleState()
                    stopDetail?.let {
                        highlightStopDetail(it)
                    }
                    handleApiErrorV2(result.exception)
                    hideLoading()
                }
                is ResultState.Loading -> {
                    showLoading()
                }
            }
        }
    }

    private fun highlightStopDetail(stopDetail: StopDetail) {
        // takeIf turns the -1 from indexOfFirst into null, so a stop that is not in the list is
        // ignored.
        val position = poAdapter.currentList.indexOfFirst { it.stopModel.id == stopDetail.stopModel.id }.takeIf { it >= 0 }
        position?.let {
            binding.rvOrders.scrollToPosition(position)
            // Right after scrollToPosition the row may not be laid out yet. In that case this
            // returns null and no animation plays.
            val holder = binding.rvOrders.findViewHolderForAdapterPosition(position)
            if (holder != null) {
                lifecycleScope.launch {
                    holder.itemView.startAnimation(
                        AnimationUtils.loadAnimation(holder.itemView.context, android.R.anim.fade_in)
                    )
                }
            }
        }
    }

    private fun onClickOrder(tripDetail: TripDetail, stop: StopDetail) {
        // Returns silently if the stop has no order or there is no finish-loading config for the
        // order's workflow.
        val orderModel = stop.orderModel ?: return
        val config = tripDetail.getFinishLoadingScreen(orderModel.orderWorkflowId) ?: return

        // Verification takes precedence over capture. Asset capture is offered only when the order
        // has no lines or does not need verification.
        if (orderModel.orderLines.isNullOrEmpty().not() && orderModel.needVerification(config.verifyItemsEnabled)) {
            // To verify items
            tripOptionCallback.navigateTo(FinishLoadingFragmentDirections.actionFragmentFinishLoadingToOrderLines(stop.stopModel.id))
        } else if (orderModel.needAssetCapture(config.captureAssetEnabled)) {
            // To capture assets
            tripOptionCallback.navigateTo(FinishLoadingFragmentDirections.actionFragmentFinishLoadingToAssetCapture(stop.stopModel.id))
        }
    }
}
