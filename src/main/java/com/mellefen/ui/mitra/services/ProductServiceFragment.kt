/*
 * Shows the product classes held by the activity-scoped MitraViewModel and lets the user refresh
 * them, open one, or open the cart. The productServices observer drives the screen: Success fills
 * the adapter and passes the response to the host activity, Error shows a snackbar, and the
 * refresh spinner follows Loading. Tapping an active class stores it in the view model and then
 * navigates to the partners screen. A menu provider adds a cart badge that reads
 * viewModel.cartCount. The fragment must be attached to a MitraHomeActivity.
 */
package com.mellefen.ui.mitra.services

import android.content.Context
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentProductServiceBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.EMessageType
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.mitra.MitraHomeActivity
import com.mellefen.ui.mitra.MitraViewModel

class ProductServiceFragment : BaseFragment() {

    val viewModel: MitraViewModel by activityViewModels()
    private lateinit var mitraActivity: MitraHomeActivity

    private lateinit var binding: FragmentProductServiceBinding

    private lateinit var adapter: ServiceListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws IllegalArgumentException here, so mitraActivity is always set
        // before onBindData uses it.
        if(context is MitraHomeActivity)
            mitraActivity = context
        else
            throw IllegalArgumentException("parent activity must be MitraHomeActivity")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is tied to viewLifecycleOwner at RESUMED, so the cart menu is added on
        // resume and removed when the view leaves that state.
        initMenuProvider()

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchProductServices()
        }

        // isActive is compared with true, so clicks on inactive classes and on classes with a null
        // flag are ignored.
        adapter = ServiceListAdapter { productClass, position ->
            if(true == productClass.isActive) {
                // The chosen class is stored in the shared view model before navigating.
                viewModel.saveProductClass(productClass)
                findNavController().safeNavigate(ProductServiceFragmentDirections.actionFragmentProductServiceToPartners())
            }
        }

        binding.rvProductService.adapter = adapter

        // The observer is scoped to the view lifecycle, so it stops when the view is destroyed.
        viewModel.productServices.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    // A Success that carries null data throws here.
                    onBindData(it.data!!)
                    // This check sees the adapter before submitList has applied the new list; the
                    // commit callback in onBindData runs the check again afterwards.
                    invalidateEmptyState()
                }
                is ResultState.Error -> {
                    // showError
                    handleApiErrorV2(it.exception, EMessageType.SNACK_BAR)
                }

                is ResultState.Loading -> {

                }
            }
            // The spinner is set on every emission, so it stops after Success or Error.
            binding.swipeRefreshLayout.isRefreshing = it is ResultState.Loading
        }
    }

    private fun initMenuProvider() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_mitra, menu)
            }

            // The badge only updates when the menu is prepared. For example, a cartCount of 3
            // shows "3", and 0 hides the badge.
            override fun onPrepareMenu(menu: Menu) {
                // Configure Cart Item view
                val cartCount = viewModel.cartCount
                val cartLayout = menu.findItem(R.id.item_cart).actionView
                val cartItemLayout = cartLayout?.findViewById<ViewGroup>(R.id.layout_cart_item)
                if(null != cartItemLayout) {
                    // The badge view is asserted to exist in the cart item layout.
                    val cartBadgeView = cartItemLayout.findViewById<TextView>(R.id.cart_badge)!!
                    cartBadgeView.visibility = if (cartCount > 0) View.VISIBLE else View.GONE
                    cartBadgeView.text = cartCount.toString()
                    cartItemLayout.setOnClickListener {
                        findNavController().safeNavigate(
                            ProductServiceFragmentDirections.actionGlobalFragmentCart()
                        )
                    }
                }
            }

            // Returning false leaves item handling to others; cart clicks go through the action
            // view listener set above.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    private fun onBindData(productServiceResponse: ProductServiceResponse) {
        // The callback runs once the diffed list is committed, so the empty state matches the
        // final item count.
        adapter.submitList(productServiceResponse.productClasses) {
            invalidateEmptyState()
        }

        mitraActivity.validateDvaraLink(productServiceResponse)
    }

    private fun invalidateEmptyState() {
        binding.layoutEmptyState.visibility =
            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
