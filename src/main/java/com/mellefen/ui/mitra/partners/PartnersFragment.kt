/*
 * Shows the partners of the product class selected in the activity-scoped MitraViewModel, with the
 * class caption as the toolbar title and an empty-state text when there are no partners. Each
 * Success from selectedProductClass builds a fresh adapter. Its click handler saves the partner in
 * the view model and navigates onward, and an Error leaves the screen. A menu provider tied to the
 * view lifecycle shows the cart count badge and opens the cart.
 */
package com.mellefen.ui.mitra.partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentPartnersBinding
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mitra.MitraViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PartnersFragment : Hilt_PartnersFragment() {

    /**
     * Scoped to the activity, so the selected class and the saved partner are shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<MitraViewModel>()
    private lateinit var binding: FragmentPartnersBinding
    private lateinit var adapter: PartnersAdapter
    private var productClass: ProductServiceResponse.ProductClass? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPartnersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuProvider()
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Any state
        // other than Success or Error is ignored.
        viewModel.selectedProductClass.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultState.Success -> bindUI(result.data)
                is ResultState.Error -> findNavController().popBackStack()
                else -> {}
            }
        }
    }

    private fun bindUI(productClass: ProductServiceResponse.ProductClass) {
        this.productClass = productClass
        adapter = PartnersAdapter { partner, _ ->
            viewModel.savePartner(partner)
            // An identifier of "detail" opens loan details, and any other value opens the product
            // list.
            if (partner.identifier == "detail")
                findNavController().safeNavigate(PartnersFragmentDirections.actionFragmentPartnersToFragmentLoanDetails())
            else
                findNavController().safeNavigate(PartnersFragmentDirections.actionFragmentPartnersToProductList())
        }
        binding.rvPartners.adapter = adapter
        binding.toolbar.title = productClass.caption
        // The commit callback runs after the diff is applied, so itemCount already counts the new
        // list.
        adapter.submitList(productClass.partners) {
            invalidateEmptyState()
        }
    }

    private fun invalidateEmptyState() {
        binding.textEmptyState.isVisible = adapter.itemCount == 0
    }


    private fun initMenuProvider() {
        // Registered against viewLifecycleOwner at RESUMED, so the menu is present only while the
        // view is resumed and is removed along with it.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_mitra, menu)
            }

            // Runs each time the menu is prepared, so the badge reads the current cartCount: 0
            // hides it, and 3 shows it with the text 3.
            override fun onPrepareMenu(menu: Menu) {
                val count = viewModel.cartCount
                menu.findItem(R.id.item_cart).actionView
                    ?.findViewById<ViewGroup>(R.id.layout_cart_item)?.let { layout ->
                        val badge = layout.findViewById<TextView>(R.id.cart_badge)!!
                        badge.isVisible = count > 0
                        badge.text = count.toString()
                        // The cart opens from the action view's own click listener, because
                        // onMenuItemSelected returns false and handles nothing.
                        layout.setOnClickListener {
                            findNavController().safeNavigate(PartnersFragmentDirections.actionGlobalFragmentCart())
                        }
                    }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
