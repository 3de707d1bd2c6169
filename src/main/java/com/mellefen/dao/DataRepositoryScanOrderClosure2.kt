/*
 * Assigns scanned orders to a trip and returns the trip as stored locally. It builds an assign
 * request from the order numbers, location details, an optional associate phone and an optional
 * trip id, then sends it to the scan API. The returned trip is cached in trip preferences and
 * saved through the trip DAO. The first pending trip is then read back, validated and returned. An
 * analytics event is also pushed, and its name depends on whether a trip id was given.
 */
package com.mellefen.dao

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.model.trips.TripDetail
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.collections.mutableMapOf

internal class DataRepositoryScanOrderClosure2(
        private val list: List<OrderDetailResponse>,
        private val repository: DataRepository,
        private val tripId: Long?,
        private val associateName: String
) : suspend () -> TripDetail {

    override suspend fun invoke(): TripDetail {
        // An empty list fails before any JSON is built or any network call is made.
        if (list.isEmpty()) {
            throw IllegalArgumentException("Scan at-least one order")
        }
        val jsonObject = withContext(Dispatchers.IO) {
            JsonObject().apply {
                addProperty("action", "assign")
                // An empty associate name leaves the associate_phone key out of the request
                // entirely.
                if (associateName.isNotEmpty()) {
                    addProperty("associate_phone", associateName)
                }
                addProperty("is_unified_app", "true")
                add("order_numbers", repository.gson.toJsonTree(list.map { it.orderNumber }))
                repository.addLocationDetails(this)

                // A null trip id leaves trip_id out of the request, and later selects the created
                // event instead of the assigned one.
                if (tripId != null) {
                    addProperty("trip_id", tripId.toString())
                }
            }
        }

        return repository.dataSource.apiService.scanOrder(jsonObject)
                .let { trip ->
                    repository.dataSource.tripPreferences.lastTripResponse = TripDetail.prepareTripResponse(trip)
                    val tripDao = repository.dataSource.appDatabase.tripDao()
                    tripDao.saveTrip(trip)

                    // The freshly saved trip is read back from the local store
                    val tripDetail = tripDao.getPendingTrips().firstOrNull()
                            ?: throw ApiServiceException(404, "Trip details not found")

                    // The value validated and returned is the read-back pending trip, not the raw
                    // response object.
                    TripDetail.validateTripDetail(tripDetail, repository.dataSource.tripPreferences)
                    if (tripId != null) {
                        val map = mutableMapOf<String, Any>()
                        map["Trip Number"] = trip.tripNumber
                        // Package count is the number of scanned orders; for example, three orders
                        // give 3.
                        map["Total Packages"] = list.size
                        map["Is Scan Package"] = true

                        repository.dataSource.ctPushEvent("Trip Assigned By Driver", map)
                    } else {
                        val map = mutableMapOf<String, Any>()
                        map["Trip Number"] = trip.tripNumber
                        map["Total Packages"] = list.size
                        map["Is Scan Package"] = true
                        repository.dataSource.ctPushEvent("Trip Created By Driver", map)
                    }
                    tripDetail
                }
    }
}
