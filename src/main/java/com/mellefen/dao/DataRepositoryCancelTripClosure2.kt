/*
 * Cancels the current trip on the server for the driver, then pushes a "Trip Cancelled By Driver"
 * analytics event with the trip's stop properties. A null trip fails with a 404 before anything is
 * sent.
 */
package com.mellefen.dao

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DataRepositoryCancelTripClosure2(
    private val tripDetail: TripDetail?,
    private val repository: DataRepository
) : suspend () -> TripResponse {

    override suspend fun invoke(): TripResponse {
        val currentTripDetail = tripDetail ?: throw ApiServiceException(404, "Trip Details not found")
        val dispatchId = currentTripDetail.tripModel.id
        // The body holds only location details, and it is built on the IO dispatcher before the
        // API call.
        val requestJson = withContext(Dispatchers.IO) {
            val json = JsonObject()
            repository.addLocationDetails(json)
            json
        }
        val dataSource = repository.dataSource
        val responseModel: TripResponse = dataSource.apiService.cancelTrip(dispatchId, requestJson)
        // The event is pushed only after cancelTrip returns, so it is skipped if the call throws.
        dataSource.ctPushEvent("Trip Cancelled By Driver", TripDetail.getTripStopPropertyMap(currentTripDetail,dataSource.tripPreferences))
        return responseModel
    }
}
