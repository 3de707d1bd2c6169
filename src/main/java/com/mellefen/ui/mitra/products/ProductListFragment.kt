/*
 * Shows the products a chosen partner offers within a chosen product class, both read from the
 * activity-scoped MitraViewModel's saved state. If either is missing the screen pops itself;
 * otherwise products are fetched through the fragment-scoped ProductViewModel and its LiveData
 * drives the list, the error handling and the refresh spinner. Tapping a product stores it in
 * MitraViewModel and opens the details screen, while the toolbar menu shows a cart badge from
 * MitraViewModel's cart count.
 */
package com.mellefen.ui.mitra.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.databinding.FragmentProductListBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.mitra.ProductListResponse
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mitra.MitraViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * This fragment shows the products in the partner
 */
@AndroidEntryPoint
class ProductListFragment : Hilt_ProductListFragment() {

    private lateinit var binding: FragmentProductListBinding
    /**
     * Shared with the activity's other fragments, so the class and partner selected earlier are
     * visible here.
     */
    private val viewModel: MitraViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so loaded products persist while the fragment sits on the back
     * stack and its view is recreated.
     */
    private val productViewModel: ProductViewModel by viewModels()
    private lateinit var adapter: ProductsAdapter
    /**
     * Assigned only after the null check in onViewCreated, so later readers can rely on it.
     */
    private lateinit var productClass: ProductServiceResponse.ProductClass
    private lateinit var partner: ProductServiceResponse.ProductClass.Partner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuProvider()
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        val productClass = viewModel.savedStateHandle.get<ProductServiceResponse.ProductClass>(
            "selected_product_class"
        )
        val partner = viewModel.savedStateHandle.get<ProductServiceResponse.ProductClass.Partner>("selected_partner")
        // Returning here leaves adapter and the lateinit fields unset, so no later code in this
        // method may run.
        if (productClass == null || partner == null) {
            findNavController().popBackStack()
            return
        }
        this.productClass = productClass
        this.partner = partner
        binding.swipeRefreshLayout.setOnRefreshListener {
            productViewModel.fetchProducts(this.productClass.id, this.partner.id)
        }
        // The second callback argument is ignored; the tapped product is stored in the shared view
        // model for the details screen to read.
        adapter = ProductsAdapter { productInfo, _ ->
            viewModel.saveProduct(productInfo)
            findNavController().safeNavigate(
                ProductListFragmentDirections.actionFragmentProductListToProductDetails()
            )
        }
        binding.rvProducts.adapter = adapter
        binding.toolbar.title = this.partner.caption

        // For example, on return from details the view model still holds Success with products, so
        // no new request is made; Loading, Error, or an empty list triggers a fetch.
        val products = (productViewModel.products.value as? ResultState.Success)?.data?.products
        if (products.isNullOrEmpty()) {
            productViewModel.fetchProducts(this.productClass.id, this.partner.id)
        }

        productViewModel.products.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultState.Error -> handleApiErrorV2(result.exception)
                is ResultState.Loading -> {}
                is ResultState.Success -> onBindData(result.data)
            }
            // The spinner shows only while loading, so an error also stops it.
            binding.swipeRefreshLayout.isRefreshing = result is ResultState.Loading
        }

        // Sent each time the view is created, including on return from the back stack.
        CleverTapHelper.pushEvent(
            baseActivity.application,
            "Mitra Partner Viewed",
            mutableMapOf(
                "Name" to this.partner.caption
            )
        )
    }

    private fun onBindData(data: ProductListResponse) {
        // The callback runs after the diff is applied, so itemCount already reflects the new list.
        adapter.submitList(data.products) {
            invalidateEmptyState()
        }
    }

    private fun invalidateEmptyState() {
        binding.textEmptyState.isVisible = adapter.itemCount == 0
    }

    private fun initMenuProvider() {
        // Tied to the view lifecycle at RESUMED, so the menu is added while resumed and removed
        // when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_mitra, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                // Read on each menu preparation, so the badge shows the count at that moment.
                val cartCount = viewModel.cartCount

                (menu.findItem(R.id.item_cart).actionView?.findViewById<ViewGroup>(R.id.layout_cart_item))?.let { layoutCartItem ->
                    layoutCartItem.findViewById<TextView>(R.id.cart_badge)!!.let { cartBadge ->
                        cartBadge.isVisible = cartCount > 0
                        // Hidden when the count is zero, though the text is still set.
                        cartBadge.text = cartCount.toString()
                        // The item uses a custom action view, so its click is handled on this
                        // layout instead of onMenuItemSelected.
                        layoutCartItem.setOnClickListener {
                            findNavController().safeNavigate(
                                ProductListFragmentDirections.actionGlobalFragmentCart()
                            )
                        }
                    }
                }
            }

            // Returns false, so selections are not consumed here.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
