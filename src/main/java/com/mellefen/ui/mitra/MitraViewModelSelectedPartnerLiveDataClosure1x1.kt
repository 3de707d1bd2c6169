/*
 * Turns a partner picked upstream in a switchMap into a result state for LiveData. It records the
 * partner on the view model, then emits Success, or a 404 Error when it is null.
 */
package com.mellefen.ui.mitra

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState

internal class MitraViewModelSelectedPartnerLiveDataClosure1x1(
    private val partner: ProductServiceResponse.ProductClass.Partner?,
    private val viewModel: MitraViewModel
) : suspend (LiveDataScope<ResultState<ProductServiceResponse.ProductClass.Partner>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<ResultState<ProductServiceResponse.ProductClass.Partner>>) {
        Log.d("MitraHomeActivity", "switchMap partner - ${partner?.caption}")
        // The selection is stored even when null, which clears any earlier partner.
        viewModel.selectedPartner = partner

        if (partner != null) {
            scope.emit(ResultState.Success(partner))
        } else
            scope.emit(ResultState.Error(ApiServiceException(404, "Data not found")))
    }
}
