/*
 * Holds the state for the partner product screens. On creation it checks sign-in on the IO
 * dispatcher and starts loading the product services and the cart. Results reach observers as
 * LiveData of ResultState, or as a StateFlow for sign-in. The chosen product class, partner and
 * product are kept both in plain fields and through saveData under the same keys that the
 * getLiveData streams read. The saved-state provider bundles those fields. The cart getters all
 * read the latest Success value of _cartDetail. The network actions run in viewModelScope and
 * report to the caller through callbacks.
 */
package com.mellefen.ui.mitra

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.MitraRepository
import com.mellefen.extension.toPrice
import com.mellefen.model.mitra.CartDetail
import com.mellefen.model.mitra.CartUpdateResponse
import com.mellefen.model.mitra.EligibleResponse
import com.mellefen.model.mitra.OrderCreateResponse
import com.mellefen.model.mitra.OrderHistoryResponse
import com.mellefen.model.mitra.Product
import com.mellefen.model.mitra.ProductDetail
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import com.mellefen.preferences.SessionManager
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.ResponseBody
import org.json.JSONObject

class MitraViewModel @Inject constructor(application: Application,
        savedStateHandle: SavedStateHandle,
        internal val sessionManager: SessionManager,
        internal val mitraRepository: MitraRepository) : BaseAndroidViewModel(application, savedStateHandle) {

    private val _isSignedIn = MutableStateFlow<Boolean?>(null)  // null until the sign-in check completes
    val isSignedIn: StateFlow<Boolean?> = _isSignedIn.asStateFlow()

    private val _productServices = MutableLiveData<ResultState<ProductServiceResponse?>>()
    val productServices: LiveData<ResultState<ProductServiceResponse?>>
        get() = _productServices

    private val _orderResponse = MutableLiveData<ResultState<List<OrderHistoryResponse.OrderInfo>?>>()
    val orderResponse: LiveData<ResultState<List<OrderHistoryResponse.OrderInfo>?>>
        get() = _orderResponse

    /**
     * Internal rather than private, so other code in the module can write it. products, totalPrice
     * and cartCount only look at its Success state.
     */
    internal val _cartDetail = MutableLiveData<ResultState<CartDetail>>()
    val cartDetail: LiveData<ResultState<CartDetail>>
        get() = _cartDetail

    /**
     * The save methods set these together with saveData. The saved-state provider bundles these
     * fields, not the handle's values.
     */
    internal var selectedProductClasse: ProductServiceResponse.ProductClass? = null
    internal var selectedPartner: ProductServiceResponse.ProductClass.Partner? = null
    internal var selectedProduct: Product? = null

    internal var createOrderResponse: OrderCreateResponse? = null

    /**
     * switchMap starts a new liveData builder for each stored class, including null. A new
     * selection cancels the previous block before the next one runs.
     */
    val selectedProductClass = savedStateHandle
            .getLiveData<ProductServiceResponse.ProductClass?>(SELECTED_PRODUCT_CLASS)
            .switchMap {
                liveData(block = MitraViewModelSelectedProductClassClosure1x1(it, this@MitraViewModel))
            }

    val selectedPartnerLiveData = savedStateHandle
            .getLiveData<ProductServiceResponse.ProductClass.Partner?>(SELECTED_PARTNER)
            .switchMap {
            liveData(block = MitraViewModelSelectedPartnerLiveDataClosure1x1(it, this@MitraViewModel))
    }

    val selectedProductLiveData = savedStateHandle
            .getLiveData<Product?>(SELECTED_PRODUCT)
            .switchMap {
            liveData(block = MitraViewModelSelectedProductLiveDataClosure1x1(it, this@MitraViewModel))
    }

    init {
        viewModelScope.launch {
            // The check runs on IO. The assignment happens after withContext returns, back in
            // viewModelScope, so collectors see null and then a single Boolean.
            val signedIn = withContext(Dispatchers.IO, MitraViewModelClosure1x1(this@MitraViewModel))
            _isSignedIn.value = signedIn
        }
        // Puts the current selections into the saved state bundle
        savedStateHandle.setSavedStateProvider("Mitra Data") {
            Log.d("MitraHomeActivity", "setSavedStateProvider")
            bundleOf(
                    SELECTED_PRODUCT_CLASS to selectedProductClasse,
                    SELECTED_PARTNER to selectedPartner,
                    SELECTED_PRODUCT to selectedProduct
            )
        }
        // Both loads start at construction, so observers receive Loading before any user action.
        fetchProductServices()
        fetchCartItems()
    }

    companion object {
        const val SELECTED_PRODUCT_CLASS = "selected_product_class"
        const val SELECTED_PARTNER = "selected_partner"
        const val SELECTED_PRODUCT = "selected_product"
    }

    fun saveProductClass(selectedProductClass: ProductServiceResponse.ProductClass) {
        selectedProductClasse = selectedProductClass
        saveData(SELECTED_PRODUCT_CLASS, selectedProductClass)
    }

    fun savePartner(partner: ProductServiceResponse.ProductClass.Partner) {
        selectedPartner = partner
        saveData(SELECTED_PARTNER, partner)
    }

    fun saveProduct(product: Product) {
        selectedProduct = product
        saveData(SELECTED_PRODUCT, product)
    }

    fun fetchProductServices() {
        viewModelScope.launch {
            // Loading is posted first so observers can show progress. The repository result then
            // replaces it, whatever state it holds.
            _productServices.value = ResultState.Loading()
            _productServices.value = mitraRepository.getProductServices()
        }
    }

    fun fetchOrderHistory() {
        viewModelScope.launch {
            _orderResponse.value = ResultState.Loading()
            _orderResponse.value = mitraRepository.getHistoryOrders()
        }
    }

    fun fetchCartItems() {
        // Unlike the other fetches, Loading is set synchronously before the launch. Because
        // setValue is used, the caller must be on the main thread.
        _cartDetail.value = ResultState.Loading()
        viewModelScope.launch {
            _cartDetail.value = mitraRepository.getCartItems()
        }
    }

    /**
     * The lock is held only while the coroutine is launched. The coroutine's block runs after this
     * method has returned.
     */
    @Synchronized
    fun addNewItemToCart(callback: (ResultState<CartUpdateResponse>) -> Unit) {
        viewModelScope.launch(block = MitraViewModelAddNewItemToCartClosure(callback, this))
    }

    /**
     * Mutates the given cart rather than copying it, then emits it again as Success so observers
     * redraw. Example: with a null cart, a new CartDetail is built with products [p]. With
     * products [a], the list becomes [a, p].
     */
    internal fun updateCart(cartDetail: CartDetail?,
                            cartProduct: ProductDetail) {
        var tempCartDetail = cartDetail
        if (tempCartDetail != null) {
            if (tempCartDetail.products != null) {
                tempCartDetail.products!!.add(cartProduct)
            } else {
                tempCartDetail.products = mutableListOf(cartProduct)
            }
        } else {
            tempCartDetail = CartDetail().apply {
                products = mutableListOf(cartProduct)
            }
        }
        _cartDetail.value = ResultState.Success(tempCartDetail)
    }

    fun updateCartItem(actionId: Int, product: ProductDetail, callback: (ResultState<CartUpdateResponse>) -> Unit) {
        viewModelScope.launch(block = MitraViewModelUpdateCartItemClosure(callback, actionId, product, this))
    }

    internal fun removeProduct(itemToRemove: ProductDetail) {
        val tempCart = _cartDetail.value
        if (tempCart is ResultState.Success) {
            // Removes the first element equal to itemToRemove, directly in the current Success
            // list. No new value is set, so observers are not notified until something else emits.
            // Nothing happens while the cart is Loading or in any other non-Success state.
            tempCart.data.products?.remove(itemToRemove)
        }
    }

    /**
     * Returns the live cart list, so callers see later in-place changes. Returns null unless the
     * cart is Success.
     */
    val products: List<ProductDetail>?
        get() {
            if (_cartDetail.value is ResultState.Success) {
                return (_cartDetail.value as ResultState.Success<CartDetail>).data.products
            }
            return null
        }

    val totalPrice: String
        get() {
            if (_cartDetail.value is ResultState.Success) {
                // While the cart is Loading or in any other non-Success state, the fallback "0.00"
                // is returned instead of a toPrice result.
                return (_cartDetail.value as ResultState.Success<CartDetail>).data.totalPayable.toPrice()
            }
            return "0.00"
        }

    val cartCount: Int
        get() = if (_cartDetail.value is ResultState.Success) {
            (_cartDetail.value as ResultState.Success<CartDetail>).data.products?.size ?: 0
        } else {
            0
        }

    fun createOrder(hub: ProductServiceResponse.Hub,
                    callback: (ResultState<OrderCreateResponse>) -> Unit) {
        // The order, checksum, eligibility, insurance and payment calls share one pattern. Each
        // launches its block in viewModelScope, so the work is cancelled when the ViewModel is
        // cleared, and the result goes to the caller's callback instead of to LiveData.
        viewModelScope.launch(block = MitraViewModelCreateOrderClosure(callback, this, hub))
    }

    fun generateCheckSum(response: OrderCreateResponse,
                         callback: (ResultState<HashMap<String, String>>) -> Unit) {
        viewModelScope.launch(block = MitraViewModelGenerateCheckSumClosure(callback, this, response))
    }

    fun checkEligible(eligibilityUrl: String?,
                      clientId: Int?, callback: (ResultState<EligibleResponse>) -> Unit) {
        viewModelScope.launch(block = MitraViewModelCheckEligibleClosure(callback, this, eligibilityUrl, clientId))
    }

    fun applyInsurance(url: String?,
                       clientId: Int, callback: (ResultState<ResponseBody?>) -> Unit) {
        viewModelScope.launch(block = MitraViewModelApplyInsuranceClosure(callback, this, url, clientId))
    }

    fun generateRazorRequest(orderNumber: String, callback: (ResultState<JSONObject?>) -> Unit) {
        viewModelScope.launch(block = MitraViewModelGenerateRazorRequestClosure(callback, this, orderNumber))
    }

    fun updateRazorStatus(tid: String?, callback: (ResultState<ResponseBody?>) -> Unit) {
        viewModelScope.launch(block = MitraViewModelUpdateRazorStatusClosure(callback, this, tid))
    }

    fun updatePaytmStatus(bundle: Bundle?, callback: (ResultState<ResponseBody?>) -> Unit) {
        // bundle!! throws NullPointerException on the calling thread if the bundle is null. That
        // happens before any coroutine is launched, so the callback is never invoked.
        viewModelScope.launch(block = MitraViewModelUpdatePaytmStatusClosure(callback, this, bundle!!))
    }
}
