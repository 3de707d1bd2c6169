package com.mellefen.dao

import android.net.Uri
import android.util.Log
import com.mellefen.model.SuccessResponse
import com.mellefen.model.location.WayPointDataModel
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.utilities.DateTimeUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.eclipse.paho.client.mqttv3.MqttException

class DataRepository(
    private var dao: OfflineLocationDao,
    private var gpsLocationDao: GpsLocationDao,
    private val barcodePairDao: BarcodePairDao
) : BaseRepository() {
    suspend fun updateActivity(wayPointDataModel: WayPointDataModel): ResponseBody {
        val jsonObject = withContext(
            Dispatchers.IO,
            DataRepositoryUpdateActivityJsonObjectClosure(wayPointDataModel, this)
        )
        DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.let {
            jsonObject.addProperty("device_timestamp", it)
        }
        return dataSource.apiService.updateActivity(jsonObject)
    }

    suspend fun updateGpsStatus(jsonObject: JsonObject): ResultState<ResponseBody> {
        return networkCall { dataSource.apiService.updateGpsStatus(jsonObject) }
    }

    //Update device shutdown and on times and their battery percentage
    suspend fun updateDeviceStatus(): ResponseBody {
        val sessionManager = dataSource.sessionManager
        val jsonObject = JsonObject()
        jsonObject.addProperty("dev_shutdown_time", sessionManager.lastShutdownTime)
        jsonObject.addProperty("dev_boot_time", sessionManager.lastOnTime)
        jsonObject.addProperty("before_battery_percent", sessionManager.beforeShutdownBattery)
        jsonObject.addProperty("after_battery_percent", sessionManager.afterOnBattery)
        DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.let {
            jsonObject.addProperty("device_timestamp", it)
        }
        return dataSource.apiService.updateDeviceStatus(jsonObject)
    }
    /**
     * Api to finish loading the order
     */
    suspend fun finishLoading(tripDetail: TripDetail): ResultState<TripResponse> {
        return networkCall {
            val locationJsonObject = withContext(
                Dispatchers.IO,
                DataRepositoryFinishLoadingLocationJsonObjectClosure2x1(this@DataRepository)
            )

            val response =
                dataSource.apiService.finishLoading(tripDetail.tripModel.id, locationJsonObject)
            dataSource.ctPushEvent(
                "Finished Loading",
                TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
            )
            response
        }
    }

    suspend fun isDriverCalled(orderId: Long): ResultState<Boolean> {
        return networkApiCall { dataSource.tripPreferences.isDriverCalled(orderId) }
    }

    /**
     * Api to get delivery options
     */
    suspend fun getDeliveryOptions(orderId: Long, orderStatus: String): ResultState<List<String>> {
        return networkApiCall(
            DataRepositoryGetDeliveryOptionsClosure2(orderStatus, this, orderId)
        )
    }

    /**
     * Api call when driver reach stop
     */
    suspend fun reachedStop(tripDetail: TripDetail,
                            jsonObject: JsonObject,
                            orderStatus: String): ResultState<TripResponse> {
        return networkApiCall(
            DataRepositoryReachedStopClosure2(tripDetail, this, jsonObject, orderStatus)
        )
    }

    suspend fun startEndTrip(
        tripDetail: TripDetail,
        selectedUri: Uri?,
        multipartBodyBuilder: MultipartBody.Builder
    ): ResultState<TripResponse> {
        return networkApiCall(
            DataRepositoryStartEndTripClosure2(tripDetail, this, multipartBodyBuilder, selectedUri)
        )
    }

    /**
     * Sync all non published mqtt locations to server and removes them from DB.
     */
    internal suspend fun syncMqtt() {
        val mqttClient = dataSource.mqttClient
        if (mqttClient.syncMqtt) {
            return
        }
        mqttClient.syncMqtt = true
        try {
            val offlineLocations = getSuspendOfflineLocations()
            if (offlineLocations.isNotEmpty()) {
                if (mqttClient.syncMqtt(offlineLocations, DataRepositorySyncMqttPublishedClosure)) {
                    //delete
                    deleteSuspendOfflineLocations()
                    dataSource.tripPreferences.socketAttemptCount = 0
                }
            }
        } catch (e: Exception) {
            if (e is MqttException) {
                Log.e(
                    "LocationService",
                    "Sync MqttException -> " + e.message + " " + e.reasonCode
                )
            } else {
                Log.e("LocationService", "MQTT Sync Failed!", e)
            }
        } finally {
            mqttClient.syncMqtt = false
        }
    }

    suspend fun attemptPickRtoStop(jsonObject: JsonObject,
                                   tripDetail: TripDetail,
                                   scannedOrderList: List<String>): ResultState<TripResponse> {
        return networkApiCall(
            DataRepositoryAttemptPickRtoStopClosure2(tripDetail, jsonObject, this, scannedOrderList)
        )
    }

    suspend fun optimizeRoute(tripDetail: TripDetail): ResultState<SuccessResponse> {
        return networkApiCall(
            DataRepositoryOptimizeRouteClosure2(tripDetail, this)
        )
    }

    suspend fun cancelTrip(tripDetail: TripDetail): ResultState<TripResponse> {
        return networkCall(
            DataRepositoryCancelTripClosure2(tripDetail, this)
        )
    }

    suspend fun completeTrip(tripDetail: TripDetail, doneForTheDay: Boolean = false):
            ResultState<TripResponse> {
        return networkCall(
            DataRepositoryCompleteTripClosure2(tripDetail, doneForTheDay, this)
        )
    }

}
