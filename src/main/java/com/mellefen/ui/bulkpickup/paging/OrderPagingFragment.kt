/*
 * Shows a paged, swipeable list of bulk-pickup orders, with the toolbar title and the "Count"
 * subtitle chosen by the scannedOrder navigation argument. The activity-scoped BulkPickUpViewModel
 * supplies hub details, and the size of their scanned or incomplete order list becomes the
 * subtitle. The fragment's own BpPagingViewModel supplies paging data that is fed into
 * BpOrderPagingAdapter. onCreateView must inflate binding before onViewCreated calls initAdapter,
 * because the adapter, the swipe helper and the search all use the binding.
 */
package com.mellefen.ui.bulkpickup.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.FragmentBpOrderPagingBinding
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showChildOrders
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.bulkpickup.BulkPickUpViewModel
import com.mellefen.ui.bulkpickup.LoadStateAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderPagingFragment : Hilt_OrderPagingFragment() {

    private val args: OrderPagingFragmentArgs by navArgs()
    internal val bulkPickupViewModel: BulkPickUpViewModel by activityViewModels()
    private val viewModel by viewModels<BpPagingViewModel>()

    /**
     * Cancelled and replaced on every row tap, so only the latest child-order display coroutine
     * keeps running.
     */
    private var childOrderJob: Job? = null
    /**
     * Kept so that a new initSearch call stops collecting the previous query's paging flow before
     * starting another.
     */
    private var searchJob: Job? = null
    /**
     * Stays null until hubDetails first emits Success, and validateCount shows 0 while it is null.
     */
    private var hubWithOrderDetail: HubWithOrderDetail? = null
    private lateinit var bpOrderPagingAdapter: BpOrderPagingAdapter

    lateinit var binding: FragmentBpOrderPagingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBpOrderPagingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        // A true scannedOrder argument picks the scanned-orders title; otherwise the
        // incomplete-orders label is used.
        binding.toolbar.title = getString(
            if (args.scannedOrder)
                R.string.scanned_orders else R.string.label_incomplete_orders
        )

        initAdapter()

        // Loading shows the spinner. Error only hides it, so the last hubWithOrderDetail and its
        // subtitle stay as they were.
        bulkPickupViewModel.hubDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    hideLoading()
                    hubWithOrderDetail = it.data
                    validateCount()
                }
                is ResultState.Error -> hideLoading()
                is ResultState.Loading -> showLoading()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled when it
            // drops below. collectLatest drops work on an older PagingData once a newer one
            // arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel
                    .searchOrders(null)
                    .collectLatest {
                        bpOrderPagingAdapter.submitData(it)
                    }
            }
        }
    }

    private fun initAdapter() {

        // The third callback argument is ignored; only the tapped order and its view are used.
        bpOrderPagingAdapter = BpOrderPagingAdapter { orderDetail, view, _ ->

            childOrderJob?.cancel()
            // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled only by
            // the next tap or when the fragment is destroyed.
            childOrderJob = lifecycleScope.launch {
                view.context.showChildOrders(orderDetail.getChildOrders())
            }

        }

        // The header and footer each show load state and call retry on the paging adapter, which
        // repeats the failed page load.
        binding.rvOrders.adapter = bpOrderPagingAdapter.withLoadStateHeaderAndFooter(
            header = LoadStateAdapter { bpOrderPagingAdapter.retry() },
            footer = LoadStateAdapter { bpOrderPagingAdapter.retry() }
        )

        initSwipeToDelete()

        // This checks the paging adapter's own item count, not the wrapped adapter that includes
        // the header and footer.
        if(bpOrderPagingAdapter.itemCount == 0) {
            initSearch()
        }

    }

    /**
     * A null query, the default, is passed to searchOrders unchanged.
     */
    internal fun initSearch(query: String? = null) {

        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .searchOrders(query)
                .collectLatest(bpOrderPagingAdapter::submitData)
        }

    }

    /**
     * Starts at "" and takes each edit's text as the new value. Because it is a StateFlow,
     * collectors skip a value equal to the previous one.
     */
    internal fun EditText.textChangeStateFlow(): StateFlow<String> {
        val query = MutableStateFlow("")
        addTextChangedListener { query.value = it.toString() }
        return query
    }

    internal fun validateCount() {

        // With scannedOrder true and three scanned orders the subtitle reads "Count: 3". A missing
        // list counts as 0.
        val count = if(args.scannedOrder)
            hubWithOrderDetail?.scannedOrders?.size ?: 0
        else hubWithOrderDetail?.incompleteOrders?.size ?: 0

        binding.toolbar.subtitle = "Count: $count"
    }

    private fun initSwipeToDelete() {
        val it = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {

                // Rows whose orderDetail is null get no swipe or drag flags and cannot move. Rows
                // with an order can only be swiped left or right.
                val orderDetail = (viewHolder as BpOrderPagingAdapter.OrderShipmentVH).orderDetail
                return if(orderDetail != null) {
                    makeMovementFlags(
                        0,
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    )
                } else makeMovementFlags(0,0)

            }

            // Removes the order through the paging view model, then launches the closure with this
            // fragment and the same order.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                val orderDetail = (viewHolder as BpOrderPagingAdapter.OrderShipmentVH).orderDetail
                orderDetail?.let {
                    viewModel.remove(it)
                    lifecycleScope.launch(
                        block = OrderPagingFragmentInitSwipeToDeleteOnSwipedClosure1x1x1(this@OrderPagingFragment, it)
                    )
                }

            }

            // Dragging is never enabled by getMovementFlags, so no move is accepted.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean { return false }
        }
        // The callback takes effect on rvOrders only after it is attached here.
        val itemTouchHelper = ItemTouchHelper(it)
        itemTouchHelper.attachToRecyclerView(binding.rvOrders)
    }

}
