package com.mellefen.dao

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.SuccessResponse
import com.mellefen.model.notification.NotificationDetail
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.model.order.OrderDetail
import com.mellefen.model.trips.OfflineLocation
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.mellefen.utilities.DateTimeUtil
import com.google.gson.JsonObject

class DataRepository : BaseRepository() {

    suspend fun getBulkPickupOrder(): ResultState<HubWithOrderDetail> {
        return try {
            val data = dataSource.appDatabase.bulkPickupDao().getBulkPickUpDetails(dataSource.sessionManager.userId)
            data.validateDetails()
            ResultState.Success(data)
        } catch (e: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(e))
        }
    }

    suspend fun deleteBulkPickup(): ResultState<Int> {
        return try {
            val data = dataSource.appDatabase.bulkPickupDao().deleteHubDetails()
            ResultState.Success(data)
        } catch (e: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(e))
        }
    }

    suspend fun updateBulkPickup(pickupHubId: Long, dropOffHubId: Long, list: List<OrderDetail>, tripId: Long?): ResultState<TripDetail> {
        return networkApiCall {
            val requestBody = JsonObject()
            addLocationDetails(requestBody)
            requestBody.addProperty("hub_id", pickupHubId)
            requestBody.addProperty("dropoff_hub_id", dropOffHubId)
            requestBody.addProperty("device_timestamp", DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ").toString())
            requestBody.add("order_ids", gson.toJsonTree(list.map { it.id }))
            tripId?.let { requestBody.addProperty("trip_id", it) }
            val updateBulkTrip = dataSource.apiService.updateBulkPickup(requestBody)
            dataSource.tripPreferences.setLastTripResponse(TripDetail.prepareTripResponse(updateBulkTrip))
            val savedTrip = dataSource.appDatabase.tripDao().apply { saveTrip(updateBulkTrip) }.getPendingTrips().firstOrNull()
                    ?: throw ApiServiceException(404, "Trip details not found")
            TripDetail.validateTripDetail(savedTrip, dataSource.tripPreferences)
            when (tripId) {
                null -> dataSource.ctPushEvent("Trip Created By Driver", mutableMapOf(
                        "Trip Number" to updateBulkTrip.tripNumber,
                        "Total Packages" to list.size,
                        "Is Bulk Pick" to true,
                        "Pickup Hub ID" to pickupHubId,
                        "Drop-off Hub ID" to dropOffHubId)
                )
                else -> dataSource.ctPushEvent("Trip Assigned By Driver", mutableMapOf(
                        "Trip Number" to updateBulkTrip.tripNumber,
                        "Total Packages" to list.size,
                        "Is Bulk Pick" to true,
                        "Pickup Hub ID" to pickupHubId,
                        "Drop-off Hub ID" to dropOffHubId)
                )
            }
            savedTrip
        }
    }

    suspend fun saveNotification(detail: NotificationDetail) {
        dataSource.appDatabase.notificationDao().insert(detail)
    }

    suspend fun getNotifications(): ResultState<List<NotificationInfo>> {
        return networkCall {
            dataSource.apiService.getNotifications().onEach {
                it.calculateDuration()
            }
        }
    }

    suspend fun getNotificationDetail(notificationId: Int): ResultState<NotificationInfo> {
        return networkApiCall {
            dataSource.apiService.getNotificationDetails(notificationId)
                    .firstOrNull { it.id == notificationId }
                    ?.apply { calculateDuration() }
                    ?: throw ApiServiceException(404, "Message not found")
        }
    }

    suspend fun makeReadNotification(notificationId: Int): ResultState<SuccessResponse> {
        return networkCall { dataSource.apiService.makeReadNotification(notificationId) }
    }

    suspend fun saveOfflineLocationSync(offlineData: OfflineLocation): Long {
        return dataSource.appDatabase.tripDao().saveOffline(offlineData)
    }

    suspend fun getSuspendOfflineLocations(): List<OfflineLocation> {
        return dataSource.appDatabase.tripDao().allSuspendOfflineLocations()
    }

    suspend fun deleteSuspendOfflineLocations(): Int {
        return try {
            dataSource.appDatabase.tripDao().deleteSuspendOfflineLocations().toInt()
        } catch (e: Exception) {
            0
        }
    }
}
