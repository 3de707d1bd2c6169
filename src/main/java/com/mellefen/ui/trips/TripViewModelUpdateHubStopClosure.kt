/*
 * Sends a hub attempt for the view model's current trip and reports progress through the callback:
 * first Loading, then the repository's result, or an Error built from any thrown exception. On
 * success the trip response is merged into the view model with the status "Delivered" before the
 * callback sees the result.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.TripResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TripViewModelUpdateHubStopClosure(
    private val callback: (ResultState<TripResponse>) -> Unit,
    private val viewModel: TripViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ResultState.Loading())
        try {
            val jsonObject: JsonObject = JsonObject()

            // If tripData is null, this throws, and the catch branch reports it as an Error.
            val tripData = viewModel.tripData!!
            val result = viewModel.dataRepository.attemptHub(tripData,jsonObject)
            if (result is ResultState.Success) {
                val responseData = result.data
                viewModel.updateTripResponse(tripData, responseData, "Delivered")
            }
            callback(result)
        } catch (ex: Exception) {
            val apiException = ApiValidationUtil.validateApiException(ex)
            // Errors are reported back on the main thread
            withContext(Dispatchers.Main) {
                callback(ResultState.Error(apiException))
            }
        }
    }
}
