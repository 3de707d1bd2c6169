/*
 * Builds the activity JSON for a waypoint. The trip, stop and order ids and the session's online
 * flag are added as strings, battery info is added as a JSON tree, and the repository then adds
 * the location fields.
 */
package com.mellefen.dao

import com.mellefen.model.location.WayPointDataModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

internal class DataRepositoryUpdateActivityJsonObjectClosure(
    private val wayPointDataModel: WayPointDataModel,
    private val repository: DataRepository
) : suspend (CoroutineScope) -> JsonObject {

    override suspend fun invoke(scope: CoroutineScope): JsonObject {
        val baseJson = JsonObject()
        baseJson.addProperty("trip_id", wayPointDataModel.tripId.toString())
        baseJson.addProperty("stop_id", wayPointDataModel.stopId.toString())
        baseJson.addProperty("order_id", wayPointDataModel.orderId.toString())
        baseJson.addProperty("online", repository.dataSource.sessionManager.isOnline.toString())
        // With no deviceInfo or batteryInfo, Gson's toJsonTree yields JsonNull, so battery_info is
        // still present.
        baseJson.add("battery_info", repository.gson.toJsonTree(wayPointDataModel.deviceInfo?.batteryInfo))
        repository.addLocationDetails(baseJson)
        return baseJson
    }
}
