/*
 * Sends a yard check-in or check-out for a scanned QR code and records the outcome. Coordinates
 * come from the given location, or else from the session's saved location. The response then sets
 * the stored check-in details, the worker's checked-in hub and which analytics event is pushed.
 */
package com.mellefen.dao

import android.location.Location
import android.util.Log
import com.mellefen.model.CheckInResponse
import com.mellefen.utilities.DateTimeUtil
import com.mellefen.worker.GeofenceWorker
import com.google.gson.JsonObject

internal class DataRepositoryUpdateYardActivityClosure2(
    private val qrCode: String,
    private val yardEvent: String,
    private val location: Location?,
    private val repository: DataRepository,
    private val online: Boolean
) : suspend () -> CheckInResponse {

    override suspend fun invoke(): CheckInResponse {
        Log.i("GeofenceWorker", "qrCode -> $qrCode and yardEvent -> $yardEvent")
        val input = JsonObject()
        input.addProperty("qr_code", qrCode)
        if (location != null) {
            input.addProperty("latitude", location.latitude)
            input.addProperty("longitude", location.longitude)
        } else {
            // In this fallback, a missing latitude or longitude is sent as 0.0, and if no location
            // details are saved, no coordinates are sent at all.
            repository.dataSource.sessionManager.run {
                locationDetails?.run {
                    input.addProperty("latitude", mLatitude ?: 0.0)
                    input.addProperty("longitude", mLongitude ?: 0.0)
                }
            }
        }
        val response = repository.dataSource.apiService.updateYardActivity(input)
        response.hubDetail?.updatedTime = DateTimeUtil.getCurrentTimeStamp("hh:mm aa")
        // When offline, a newly constructed CheckInResponse is saved instead of the server
        // response.
        repository.dataSource.sessionManager.saveCheckInDetails(if (online) response else CheckInResponse())
        // The hub is kept only when the server reports a check-in and the device is online; every
        // other case clears it.
        GeofenceWorker.CHECKED_IN_HUB = if (response.checkIn && online) response.hubDetail else null
        val eventMapData = mutableMapOf<String, Any>("yard_check_event" to yardEvent)
        // The event name follows response.checkIn alone, so an event is pushed whether or not
        // online is true.
        if (response.checkIn) {
            repository.dataSource.ctPushEvent("hub_check_in", eventMapData)
        } else {
            repository.dataSource.ctPushEvent("hub_check_out", eventMapData)
        }
        return response
    }
}
