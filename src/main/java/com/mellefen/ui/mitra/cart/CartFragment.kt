/*
 * Shows the cart from the activity-scoped MitraViewModel, lets the user change quantities or
 * remove items, and leads on to checkout. fetchCartItems feeds the cartDetail observer, which
 * hands products to CartAdapter. Row clicks come back through the adapter's callback and go to
 * updateCartItem. Its result callback refreshes the options menu, rows, total price and empty
 * state.
 */
package com.mellefen.ui.mitra.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentCartBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmDialog
import com.mellefen.extension.showToast
import com.mellefen.model.mitra.CartUpdateResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mitra.MitraViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment() {

    private lateinit var binding: FragmentCartBinding

    private lateinit var adapter: CartAdapter

    /**
     * Scoped to the activity, so cart state is shared with other fragments of the same activity
     * and survives this fragment's view being recreated.
     */
    private val viewModel by activityViewModels<MitraViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setUpToolbar(binding.toolbar)

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.fetchCartItems() }

        // Update results can arrive after the view is destroyed. The view null check skips all UI
        // work then, because binding would still point at the old layout.
        val handleCartUpdateResponse: (ResultState<CartUpdateResponse?>) -> Unit = {
            if (this@CartFragment.view != null) {
                when (it) {
                    is ResultState.Error -> {
                        hideLoading()
                        requireContext().showToast(it.exception.errorMessage)
                    }
                    is ResultState.Loading -> showLoading(getString(R.string.msg_updating))
                    is ResultState.Success -> {
                        baseActivity.invalidateOptionsMenu()
                        hideLoading()
                        // All rows are redrawn because this path submits no new list to the
                        // adapter.
                        adapter.notifyDataSetChanged()
                        validatePrice()
                        invalidateEmptyState()
                    }
                }
            }
        }

        adapter = CartAdapter { productDetail, view, _ ->
            val viewId = view.id
            if (viewId == R.id.btn_plus_qty || viewId == R.id.btn_minus_qty) {
                // Only plus is capped. A quantity of 4 with plus returns without a call, while 3
                // goes through. A null quantity counts as 0. Minus is never blocked here.
                if (viewId == R.id.btn_plus_qty &&
                    (productDetail.quantity ?: 0) >= MAX_CART_ITEM
                ) {
                    return@CartAdapter
                } else {
                    viewModel.updateCartItem(
                        viewId, productDetail, handleCartUpdateResponse
                    )
                }
            } else if (viewId == R.id.img_delete) {

                // Removal runs only after confirmation. It passes the same viewId, so
                // updateCartItem can tell a delete apart from a quantity change.
                view.context.showConfirmDialog(
                    R.string.label_remove,
                    getString(R.string.msg_remove_from_cart),
                    positiveClick = {
                        viewModel.updateCartItem(
                            viewId, productDetail, handleCartUpdateResponse
                        )
                    }
                )
            }
        }
        binding.rvCart.adapter = adapter

        // Init cart observer & fetch data
        viewModel.run {
            fetchCartItems()
            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
            // Only Loading turns the refresh spinner and overlay on, and every other state turns
            // them off.
            cartDetail.observe(viewLifecycleOwner) { resultState ->
                (resultState as? ResultState.Success)?.run { onBindData(data) }
                    ?: (resultState as? ResultState.Error)?.run { handleApiErrorV2(exception) }

                val isLoading = resultState is ResultState.Loading

                binding.swipeRefreshLayout.isRefreshing = isLoading
                binding.layoutLoading.isVisible = isLoading

            }
        }


        binding.apply {
            btnContinue.setOnClickListener {
                findNavController().navigate(
                    CartFragmentDirections.actionFragmentCartToCheckout()
                )
            }
            btnShopping.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun onBindData(data: com.mellefen.model.mitra.CartDetail) {
        validatePrice()
        // The empty state is checked in the commit callback, after the list is applied, so
        // itemCount reflects the new products rather than the old ones.
        adapter.submitList(data.products) { invalidateEmptyState() }
    }

    private fun validatePrice() {
        binding.textPayable.text = getString(R.string.label_price, viewModel.totalPrice)
    }

    private fun invalidateEmptyState() {
        // Example: an empty products list gives itemCount 0, so the empty-state layout is shown.
        binding.layoutEmptyState.isVisible = adapter.itemCount == 0
    }

    companion object {

        /**
         * Upper bound on one product's quantity that the plus button can reach.
         */
        const val MAX_CART_ITEM = 4
    }
}
