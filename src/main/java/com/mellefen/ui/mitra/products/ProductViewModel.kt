/*
 * Loads a partner's products for one product class and exposes them as LiveData, emitting Loading
 * before the repository result.
 */
package com.mellefen.ui.mitra.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.MitraRepository
import com.mellefen.model.mitra.ProductListResponse
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductViewModel @Inject constructor(private val mitraRepository: MitraRepository) :
    ViewModel() {

    private val _products = MutableLiveData<ResultState<ProductListResponse>>()
    val products: LiveData<ResultState<ProductListResponse>> get() = _products

    fun fetchProducts(productClassId: Long, partnerId: Long) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            // Assigning value directly is allowed because viewModelScope runs on the main
            // dispatcher.
            _products.value = ResultState.Loading()
            _products.value = mitraRepository.getProducts(productClassId, partnerId)
        }
    }
}
