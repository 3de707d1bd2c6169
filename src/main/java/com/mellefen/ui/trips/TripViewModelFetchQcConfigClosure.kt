/*
 * Suspend block that loads the QC form for an order number, sending loading and then the
 * repository's state to the callback; ApiValidationUtil turns any thrown exception into an error
 * state.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.qc.QcForm
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TripViewModelFetchQcConfigClosure(
    private val callback: (ResultState<QcForm>) -> Unit,
    private val viewModel: TripViewModel,
    private val orderNumber: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        try {
            val state = viewModel.dataRepository.getQc(orderNumber)
            callback(state as ResultState<QcForm>)
        } catch (e: Exception) {
            // Only the error path switches to the main dispatcher; the success callback runs on
            // whatever dispatcher the caller used.
            val ex = ApiValidationUtil.validateApiException(e)
            // Error is reported back on the main thread
            withContext(Dispatchers.Main) {
                callback(ResultState.Error(ex))
            }
        }
    }
}
