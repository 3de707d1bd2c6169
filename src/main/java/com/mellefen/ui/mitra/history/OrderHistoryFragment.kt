/*
 * Shows the order history list from the activity-scoped MitraViewModel. Data is fetched when the
 * view is created and on pull-to-refresh. Each orderResponse state drives the screen: Success
 * submits the list and then updates the empty label, Error goes to handleApiErrorV2, and the
 * refresh spinner shows only while Loading.
 */
package com.mellefen.ui.mitra.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.mellefen.databinding.FragmentOrderHistoryBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.mitra.OrderHistoryResponse.OrderInfo
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mitra.MitraViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderHistoryFragment : Hilt_OrderHistoryFragment() {

    /**
     * Scoped to the activity, so the same view model and its last response are shared with other
     * fragments in that activity and survive this fragment's recreation.
     */
    private val viewModel: MitraViewModel by activityViewModels()
    private lateinit var binding: FragmentOrderHistoryBinding
    private lateinit var adapter: OrderHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchOrderHistory()
        }
        viewModel.fetchOrderHistory()
        adapter = OrderHistoryAdapter { info: OrderInfo, position:Int ->  }
        binding.rvOrders.adapter = adapter
        // The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and reattaches with the latest state when the view is rebuilt.
        viewModel.orderResponse.observe(viewLifecycleOwner, Observer { resultState ->
            when (resultState) {
                is ResultState.Success -> adapter.submitList(resultState.data) { invalidateEmptyState() }
                is ResultState.Loading -> { }
                is ResultState.Error -> handleApiErrorV2(resultState.exception)
            }
            // Set for every state, so any Success or Error also stops a running refresh spinner.
            binding.swipeRefreshLayout.isRefreshing = resultState is ResultState.Loading
        })

    }

    /**
     * Runs from submitList's commit callback, after the diff is applied, so itemCount reflects the
     * new list; for example, an empty list gives 0 and shows the empty label.
     */
    private fun invalidateEmptyState() {
        binding.textEmptyState.isVisible = adapter.itemCount == 0
    }

}
