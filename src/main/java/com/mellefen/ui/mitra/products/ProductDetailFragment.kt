/*
 * Shows one product taken from the shared MitraViewModel and lets the user put it in the cart. The
 * fragment observes the selected product's load state, binds text, image, prices and attribute
 * rows, and logs a view event to CleverTap. It then looks the product up in the view model's
 * products list to attach any existing cart entry, and validateFooter switches the footer between
 * the add button and a quantity stepper based on that entry. Cart changes go through the view
 * model with callbacks that stop once the view is gone. onBindData must run before any click
 * handler or validateFooter, because they read selectedProduct.
 */
package com.mellefen.ui.mitra.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.databinding.FragmentProductDetailBinding
import com.mellefen.databinding.LayoutAttrRowItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.makeStrike
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.extension.toPrice
import com.mellefen.model.mitra.Attribute
import com.mellefen.model.mitra.CartUpdateResponse
import com.mellefen.model.mitra.Product
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mitra.MitraViewModel
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductDetailFragment : Hilt_ProductDetailFragment() {

    /**
     * Scoped to the activity, so the selection and cart state set by other fragments of the same
     * activity are visible here.
     */
    private val viewModel: MitraViewModel by activityViewModels()
    /**
     * Assigned only in onBindData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedProduct: Product
    private lateinit var binding: FragmentProductDetailBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        viewModel.selectedProductLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    // A failed load leaves nothing to show, so the fragment removes itself from
                    // the back stack.
                    findNavController().popBackStack()
                }
                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    onBindData(it.data)
                    hideLoading()
                }
            }
        }
    }

    private fun onClickAddCart(v: View) {
        viewModel.addNewItemToCart {
            // Results can arrive after the view is destroyed; view is then null and the callback
            // returns without touching binding or navigation.
            view ?: return@addNewItemToCart
            when (it) {
                is ResultState.Loading -> showLoading(getString(R.string.msg_updating))
                is ResultState.Success -> {
                    // Rebuilds the activity's options menu after the cart has changed.
                    baseActivity.invalidateOptionsMenu()
                    hideLoading()
                    // One handler serves both buttons: Buy goes on to the cart screen after
                    // adding, while Add cart stays here and only refreshes the footer.
                    if (v.id == R.id.btn_buy) {
                        findNavController().navigate(ProductDetailFragmentDirections.actionGlobalFragmentCart())
                    } else {
                        validateFooter()
                    }
                }
                is ResultState.Error -> {
                    hideLoading()
                    context?.showToast(it.exception.errorMessage)
                }
            }
        }
    }

    private fun onBindData(data: Product) {
        selectedProduct = data

        val properties = mutableMapOf<String, Any?>()
        properties["Name"] = data.title
        // Missing prices are reported as 0.0 rather than null.
        properties["Price"] = data.price ?: 0.0
        properties["MRP Price"] = data.mrpPrice ?: 0.0
        CleverTapHelper.pushEvent(baseActivity.application, "Mitra Product Viewed", properties)

        binding.textTitle.text = data.title
        binding.textDesc.text = data.description
        val imageBuilder = RequestOptions()
                .error(R.drawable.login_gradient_bg)
                .centerInside()

        val backGroundImage = data.image
        binding.imgProduct.bindThumbnailImage(backGroundImage, imageBuilder)

        binding.textMrpPrice.apply {
            // The struck-through MRP is hidden when it equals the price, for example MRP 100 and
            // price 100; MRP 120 with price 100 shows it.
            visibility = if (data.mrpPrice == data.price) View.GONE else View.VISIBLE
            makeStrike()
            text = context.getString(R.string.label_price, data.mrpPrice.toPrice())
        }
        binding.textPrice.text = getString(R.string.label_price, data.price.toPrice())
        (data.attributes?.takeIf { it.isNotEmpty() })?.let {
            bindDisplay(it)
        }

        // Link the product to its existing cart entry, if any
        lifecycleScope.launch {
            // The match is by productId; a null products list or any exception during the lookup
            // both leave the product with no cart entry.
            selectedProduct.cartProduct = try {
                viewModel.products?.firstOrNull {it.productId == selectedProduct.productId }
            } catch (e: Exception) {
                null
            }
            // Runs after the lookup so the footer reflects whether the product is already in the
            // cart.
            validateFooter()
        }

        binding.btnAddCart.setOnClickListener(::onClickAddCart)
        binding.btnBuy.setOnClickListener {
            // Once the product is in the cart, Buy skips adding and opens the cart directly.
            if (selectedProduct.cartProduct != null) {
                findNavController().navigate(ProductDetailFragmentDirections.actionGlobalFragmentCart())
            } else {
                onClickAddCart(it)
            }
        }

        // Shared by the plus and minus buttons; unlike the add handler it never navigates and only
        // refreshes the footer.
        val callback: (ResultState<CartUpdateResponse>) -> Unit = callback@{
            view ?: return@callback
            when (it) {
                is ResultState.Loading -> showLoading(getString(R.string.msg_updating))
                is ResultState.Success -> {
                    baseActivity.invalidateOptionsMenu()
                    hideLoading()
                    validateFooter()
                }
                is ResultState.Error -> {
                    hideLoading()
                    context?.showToast(it.exception.errorMessage)
                }
            }
        }

        binding.btnPlusQty.setOnClickListener {
            // The clicked button's id is passed so the view model can tell which button was
            // pressed.
            viewModel.updateCartItem(it.id, selectedProduct.cartProduct!!, callback)
        }

        binding.btnMinusQty.setOnClickListener {
            viewModel.updateCartItem(it.id, selectedProduct.cartProduct!!, callback)
        }
    }

    private fun validateFooter() {
        // Exactly one of the add button and the quantity group is visible at a time.
        binding.btnAddCart.isVisible = selectedProduct.cartProduct == null
        binding.groupOrderQty.isVisible = selectedProduct.cartProduct != null
        binding.btnBuy.text = getString(
                if (selectedProduct.cartProduct == null) {
                    R.string.buy_now
                } else {
                    R.string.label_go_to_cart
                }
        )
        // With no cart entry the quantity reads 0; at 3 plus stays enabled, and at 4 it is
        // disabled.
        val qty = selectedProduct.cartProduct?.quantity ?: 0
        // Quantity can be increased up to 4
        binding.btnPlusQty.isEnabled = qty < 4
        binding.textOrderQty.text = qty.toString()
    }
        private fun bindDisplay(attributes: List<Attribute>) {
        // Clears rows from an earlier bind so a second Success does not duplicate them.
        binding.layoutAttr.removeAllViews()

        val inflater = LayoutInflater.from(baseActivity)

        attributes.forEach {
            // This local binding shadows the fragment's field, hence this.binding for the
            // container; rows are inflated unattached and added explicitly.
            val binding = LayoutAttrRowItemBinding.inflate(
                    inflater, this.binding.layoutAttr, false
            )

            binding.textKey.text = it.key
            binding.textValue.text = it.value
            this.binding.layoutAttr.addView(binding.root)
        }
    }

}
