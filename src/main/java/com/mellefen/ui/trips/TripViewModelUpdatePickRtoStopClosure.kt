/*
 * Submits a pick-RTO stop attempt for the current trip, built from the view model's selected
 * button, the current stop's failure remarks and the scanned orders. Progress goes to the callback
 * as Loading, then the repository result; exceptions become an Error posted on the main thread. On
 * success the selection and scan state are reset and the trip response is merged into the view
 * model.
 */
package com.mellefen.ui.trips

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.workflow.getFindStatusByName
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TripViewModelUpdatePickRtoStopClosure(
    private val callback: (ResultState<TripResponse>) -> Unit,
    private val viewModel: TripViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ResultState.Loading())
        // Without trip data the call ends with a 404 Error before any request is made, after
        // Loading has already been sent.
        val tripData = viewModel.tripData ?: kotlin.run {
            callback(ResultState.Error(ApiServiceException(404,
                "Trip Details not found")))
            return
        }
        try {
            val jsonObject: JsonObject = JsonObject()

            val selectedButtonField = viewModel.selectedButtonField
            // The status is read here because selectedButtonField is cleared on success before
            // updateTripResponse needs it.
            val status = selectedButtonField.getFindStatusByName()
            // The action property is left out when no button is selected or the button has no
            // name.
            selectedButtonField?.name?.let {
                jsonObject.addProperty("action", it)
            }

            val stopModel = tripData.currentStopDetail?.stopModel
            val remarks = stopModel?.failureRemarks
            // Remarks are sent only when the current stop has failure remarks.
            if (remarks != null) {
                jsonObject.addProperty("remarks", remarks)
            }

            val result = viewModel.dataRepository.attemptPickRtoStop(jsonObject, tripData, viewModel.scannedOrderList)
            if (result is ResultState.Success) {
                val responseData = result.data
                // This reset runs only on success, so after a failed attempt the selection and
                // scanned orders stay as they were.
                viewModel.selectedButtonField = null
                viewModel.selectedOrderStatus = null
                viewModel.scannedOrderList.clear()
                viewModel.updateTripResponse(tripData, responseData, status)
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
