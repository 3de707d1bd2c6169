/*
 * Runs a QC update for one order as a suspend block: it signals Loading, passes the repository
 * result to the callback, and turns any thrown exception into an Error result.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.qc.QcForm
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

internal class TripViewModelUpdateQcConfigClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val viewModel: TripViewModel,
    private val orderNumber: String,
    private val requestData: QcForm,
    private val qcFiles: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is sent before the repository call, so the caller sees it even when that call
        // throws.
        callback.invoke(ResultState.Loading())
        try {
            val response = viewModel.dataRepository.updateQc(orderNumber, requestData, qcFiles)
            // The success result reaches the callback on whatever dispatcher runs invoke; only the
            // error path switches dispatcher.
            callback.invoke(response as ResultState<ResponseBody>)
        } catch (e: Exception) {
            val apiException = ApiValidationUtil.validateApiException(e)
            // Errors are reported back on the main thread
            withContext(Dispatchers.Main) {
                callback.invoke(ResultState.Error(apiException))
            }
        }
    }
}
