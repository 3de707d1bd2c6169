/*
 * Runs as a coroutine body that adds the view model's selected product to the cart, sending
 * Loading first and then one result to the callback. It searches the current cart snapshot for
 * that product, builds a fresh ProductDetail when none is found, and sends it to the repository.
 * Only on Success is a new entry handed to updateCart and linked to the product. Any exception
 * becomes an Error result.
 */
package com.mellefen.ui.mitra

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.mitra.CartUpdateResponse
import com.mellefen.model.mitra.ProductDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope

internal class MitraViewModelAddNewItemToCartClosure(
    private val callback: (ResultState<CartUpdateResponse>) -> Unit,
    private val viewModel: MitraViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * While adding items to CART, this will first add if new product added
     * Set is new flag to add item to CART locally
     * Once it's updated in BE, update it to local
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        try {
            // A missing selection throws a 404 ApiServiceException, which the catch below turns
            // into an Error result.
            val product = viewModel.selectedProduct ?: throw ApiServiceException(HttpURLConnection.HTTP_NOT_FOUND, "Product Details not found")
            val cartState = viewModel._cartDetail.value
            // Any non-Success cart state counts as no cart, so the product is then treated as new.
            val cartDetail = if (cartState is ResultState.Success) cartState.data else null
            var isNewProduct = false
            var productDetail: ProductDetail? = null
            // The first entry with a matching productId wins.
            for (productDetail1 in cartDetail?.products ?: listOf()) {
                if (productDetail1.productId == product.productId) {
                    productDetail = productDetail1
                    break
                }
            }
            if (productDetail == null) {
                isNewProduct = true
                productDetail = ProductDetail.prepareProductDetail(product)
            }
            // A null quantity sends 1.
            val quantity = productDetail.quantity ?: 1
            val addItemToCartResponse = viewModel.mitraRepository.addItemToCart(productDetail, quantity)
            if (addItemToCartResponse is ResultState.Success<CartUpdateResponse>) {
                if (isNewProduct) {
                    viewModel.updateCart(cartDetail, productDetail)
                }
                product.cartProduct = productDetail
            }
            // The repository result is forwarded unchanged, whether it is Success or not.
            callback(addItemToCartResponse)
        } catch (e: Exception) {
            callback(ResultState.Error(ApiValidationUtil.validateApiException(e)))
        }
    }
}
