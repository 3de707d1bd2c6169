/*
 * Feeds a switchMap LiveData with the chosen product class. A non-null class is stored as the view
 * model's selection and emitted as Success, and a null one yields a 404 Error.
 */
package com.mellefen.ui.mitra

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState

internal class MitraViewModelSelectedProductClassClosure1x1(
    private val pc: ProductServiceResponse.ProductClass?,
    private val viewModel: MitraViewModel
) : suspend (LiveDataScope<ResultState<ProductServiceResponse.ProductClass>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<ResultState<ProductServiceResponse.ProductClass>>) {
        Log.d("MitraHomeActivity", "switchMap productClasse - ${pc?.caption}")
        // A null class leaves the view model's previous selection unchanged, unlike the partner
        // variant.
        if (pc != null) {
            viewModel.selectedProductClasse = pc
            scope.emit(ResultState.Success(data = pc))
        } else
            scope.emit(ResultState.Error(ApiServiceException(404, "Data not found")))
    }
}
