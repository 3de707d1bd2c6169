/*
 * Maps a chosen product to LiveData states for a switchMap. It emits Loading, stores the product
 * on the view model and then emits Success, or a 404 Error when it is null.
 */
package com.mellefen.ui.mitra

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.mitra.Product
import com.mellefen.mvvm.ResultState

internal class MitraViewModelSelectedProductLiveDataClosure1x1(
    private val product: Product?,
    private val viewModel: MitraViewModel
) : suspend (LiveDataScope<ResultState<Product>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<ResultState<Product>>) {
        Log.d("MitraHomeActivity", "switchMap product - ${product?.title}")
        scope.emit(ResultState.Loading())
        // The selection is overwritten before the null check, so a null product clears it.
        viewModel.selectedProduct = product
        if (product != null) {
            scope.emit(ResultState.Success(product))
        } else
            scope.emit(ResultState.Error(ApiServiceException(404, "Data not found")))
    }
}
