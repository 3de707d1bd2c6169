/*
 * Changes a cart line's quantity through the repository and reports the result through a callback.
 * The product's local quantity changes only after a non-Error repository result. A line that drops
 * to zero or below is removed from the view model.
 */
package com.mellefen.ui.mitra

import com.mellefen.model.mitra.CartUpdateResponse
import com.mellefen.model.mitra.ProductDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.CoroutineScope

internal class MitraViewModelUpdateCartItemClosure(
    private val callback: (ResultState<CartUpdateResponse>) -> Unit,
    private val actionId: Int,
    private val product: ProductDetail,
    private val viewModel: MitraViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ResultState.Loading())
        try {
            // The new quantity comes from ProductDetail.updateQuantity, applied to the action and
            // the current quantity.
            val quantity = ProductDetail.updateQuantity(actionId, product.quantity)
            val result = viewModel.mitraRepository.addItemToCart(product, quantity)
            // A failed update leaves the product's quantity as it was.
            if (result !is ResultState.Error) product.quantity = quantity
            // An emptied line is dropped from the cart and detached from the selected product
            if (result !is ResultState.Error && (product.quantity ?: 0) <= 0) {
                viewModel.removeProduct(product)
                viewModel.selectedProduct?.cartProduct = null
            }
            // Success or Error, the repository's result is passed on unchanged.
            callback.invoke(result)
        } catch (e: Exception) {
            // Exceptions also leave the product untouched, since its quantity is only assigned
            // after the repository call returns.
            callback.invoke(ResultState.Error(ApiValidationUtil.validateApiException(e)))
        }
    }
}
