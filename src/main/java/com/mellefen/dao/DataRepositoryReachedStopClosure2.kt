/*
 * Marks a trip's current stop as reached on the server. It first rejects the request when there is
 * no current stop, or when a subscription trip has been loaded too briefly. It then adds a
 * geofence result, the location details and the trip distance and point count to the caller's
 * requestJson. Finally it calls reachedStop, and it fires an event when the response says every
 * stop is done.
 */
package com.mellefen.dao

import com.mellefen.R
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.utilities.Constants
import com.mellefen.utilities.StaticHelper
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject

/**
 * Reports the current stop of the trip as reached and returns the [TripResponse].
 */
internal class DataRepositoryReachedStopClosure2(
    private val tripDetail: TripDetail,
    private val repository: DataRepository,
    private val requestJson: JsonObject,
    private val orderStatus: String?
) : suspend () -> TripResponse {

    override suspend fun invoke(): TripResponse {

        val tripModel = tripDetail.tripModel
        // Without a current stop nothing is checked or sent, and the caller gets a 400.
        val stopDetail = tripDetail.currentStopDetail
            ?: throw ApiServiceException(
                400,
                "Stop Details not found. refresh the trip"
            )

        // The minimum-duration rule applies only when the stop has no order of its own and the
        // trip order is a subscription. For example, a positive loaded time below
        // FIXED_TRIP_MIN_STOP_DURATION throws 406, while zero, a negative value or anything at or
        // above the limit passes.
        if (stopDetail.orderModel == null) {
            tripDetail.orderModel?.orderType?.let { orderType ->
                if (orderType == "subscription") {
                    val rangeStartToDeliver = TripDetail.findLoadedTimeDiffInSec(tripModel)
                    if (rangeStartToDeliver > 0 && rangeStartToDeliver <
                        Constants.FIXED_TRIP_MIN_STOP_DURATION
                    ) {
                        throw ApiServiceException(
                            406,
                            repository.dataSource.getStringRes(R.string.err_cannot_reach_stop)
                        )
                    }
                }
            }
        }

        // The geofence radius is used only when it is positive and the status is one of the three
        // final delivery outcomes. Otherwise lmdGeofencing is null and no flag is added.
        val geofencingRange = repository.dataSource.sessionManager.lmdGeofenceRadius
        val lmdGeofencing =
            if (geofencingRange > 0 && (orderStatus == "Delivered" ||
                        orderStatus == "Unable-To-Deliver" ||
                        orderStatus == "Returned")
            ) {
                geofencingRange
            } else {
                null
            }

        lmdGeofencing?.let {
            // With no known current location, the inside-range check is skipped and
            // lmd_inside_reached is left out.
            val driverLatLng = repository.dataSource.currentLocation?.let { location ->
                LatLng(location.latitude, location.longitude)
            }
            // Coordinates are stored as [longitude, latitude]
            val destinationLatLng = stopDetail.shippingAddress?.geopoint?.coordinates?.let { coordinates ->
                if (coordinates.size >= 2) {
                    // Index 1 becomes latitude and index 0 becomes longitude. Arrays with fewer
                    // than two values give no destination.
                    LatLng(coordinates[1], coordinates[0])
                } else null
            }
            // The comparison is inclusive: with a 100 m radius, a driver exactly 100 m away counts
            // as inside.
            val isInsideRange =
                if (driverLatLng != null && destinationLatLng != null) {
                    StaticHelper.getDistanceInMeter(
                        driverLatLng,
                        destinationLatLng
                    ) <= it
                } else null
            isInsideRange?.let { isInside ->
                requestJson.addProperty("lmd_inside_reached", isInside)
            }
        }
        // requestJson is changed in place, so the caller's object also receives these fields.
        repository.addLocationDetails(requestJson)
        requestJson.addProperty(
            "trip_distance_km",
            repository.dataSource.tripPreferences.getTravelDistanceInKm().toString()
        )
        requestJson.addProperty(
            "trip_location_points",
            repository.dataSource.tripPreferences.filteredLocationCount.toString()
        )
        val tripResponse = repository.dataSource.apiService.reachedStop(
            tripModel.id, stopDetail.stopModel.id, requestJson
        )

        // The status match ignores case, and a null status skips the event.
        tripResponse.status?.let {
            if (it.equals("All-Stops-Done", true)) {
                val eventProperty = TripDetail.getTripStopPropertyMap(
                    tripDetail,
                    repository.dataSource.tripPreferences
                )
                repository.dataSource.ctPushEvent("All Stops Done", eventProperty)
            }
        }

        return tripResponse
    }
}
