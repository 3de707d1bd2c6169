/*
 * Asks the server to optimize the route of one trip. It sends the trip id together with the
 * current location details, records a click event and returns the server's response. A null trip
 * fails before any network call.
 */
package com.mellefen.dao

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.SuccessResponse
import com.mellefen.model.trips.TripDetail
import com.google.gson.JsonObject

internal class DataRepositoryOptimizeRouteClosure2(
    private val tripDetail: TripDetail?,
    private val repository: DataRepository
) : suspend () -> SuccessResponse {

    override suspend fun invoke(): SuccessResponse {

        // A null trip is reported as a 404 ApiServiceException rather than being sent to the
        // server.
        if (tripDetail == null) {
            throw ApiServiceException(
                404,
                "Trip Details not found"
            )
        }
        val tripId = tripDetail.tripModel.id
        val jsonObject = JsonObject()
        // Location details are written first, so the trip_id set below wins if both use the same
        // key.
        repository.addLocationDetails(jsonObject)

        jsonObject.addProperty("trip_id", tripId.toString())

        val response = repository.dataSource.apiService.optimizeRoute(jsonObject)
        // The event is pushed only after optimizeRoute returns, so a failing call records no
        // click.
        repository.dataSource.ctPushEvent(
            "Optimize Route Clicked", mutableMapOf(
                Pair("Trip Number", tripDetail.tripModel.tripNumber)
            )
        )

        return response
    }
}
