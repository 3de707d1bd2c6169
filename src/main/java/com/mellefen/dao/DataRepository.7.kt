package com.mellefen.dao

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripModel
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.form.FormDataModel
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class DataRepository : BaseRepository() {

    suspend fun tripDecision(
        tripModel: TripModel,
        action: String,
        reason: String?
    ): ResponseBody {
        val requestJson = withContext(Dispatchers.IO) {
            JsonObject()
                .apply {
                    // App location details
                    addLocationDetails(this)
                    addProperty("action", action)
                }
        }
        if (reason != null) {
            requestJson.addProperty("reason", reason)
        }

        val result = dataSource.apiService.tripDecision(tripModel.id, requestJson)
        if (action == "accept") {
            tripModel.status = "Accepted"
            dataSource.appDatabase.tripDao().saveTrip(tripModel)
            dataSource.tripPreferences.lastTripResponse = TripDetail.prepareTripResponse(tripModel)
            val orderType = tripModel.order?.orderType
            if (orderType != null && orderType == "subscription") {
                dataSource.ctPushEvent("Trip Decision", mutableMapOf<String, Any>().also {
                    it["Action"] = action
                    it["Order Type"] = "Fixed"
                    it["Trip Number"] = tripModel.tripNumber
                })
            } else if (orderType != null && orderType == "spot") {
                dataSource.ctPushEvent("Trip Decision", mutableMapOf<String, Any>().also {
                    it["Action"] = action
                    it["Order Type"] = "Spot"
                    it["Trip Number"] = tripModel.tripNumber
                })
            }
        }
        return result
    }

    @Throws(ApiServiceException::class)
    suspend fun syncTrip(): TripDetail {
        val response = dataSource.apiService.syncTrip()
        val tripResponse = String(response.byteStream().readBytes()).trim { it <= ' ' }
        dataSource.tripPreferences.tripForceSync = null
        // Check for empty body
        if (tripResponse == "{}") {
            throw ApiServiceException(404, "Trip not found or completed")
        }

        val tripModel = gson.fromJson(tripResponse, TripModel::class.java)
        dataSource.tripPreferences.lastTripResponse = TripDetail.prepareTripResponse(tripModel!!)
        val tripDao = dataSource.appDatabase.tripDao()
        tripDao.saveTrip(tripModel)
        val tripDetail = tripDao.getPendingTrips().firstOrNull()
            ?: throw ApiServiceException(404, "Trip details not found or completed")
        TripDetail.validateTripDetail(tripDetail, dataSource.tripPreferences)
        return tripDetail
    }

    suspend fun getTripDetails(): ResultState<TripDetail> {
        return try {
            val tripDetail = dataSource.appDatabase.tripDao().getPendingTrips().firstOrNull()
                ?: return ResultState.Error(
                    ApiServiceException(
                        404,
                        "Trip not found"
                    )
                )
            withContext(Dispatchers.IO, DataRepositoryGetTripDetailsClosure2(tripDetail, this))
        } catch (e: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(e))
        }
    }

    suspend fun getPendingTripDetails(): List<TripDetail> {
        val tripList = dataSource.appDatabase.tripDao().getPendingTrips().toList()
        if (tripList.isEmpty()) {
            return tripList
        }
        return withContext(Dispatchers.IO, DataRepositoryGetPendingTripDetailsClosure2(tripList, this))
    }

    suspend fun attemptHub(tripDetail: TripDetail, formJson: JsonObject): ResultState<TripResponse> {
        val currentStopDetail =
            tripDetail.currentStopDetail ?: return ResultState.Error(
                ApiServiceException(
                    400,
                    "Current Stop data not found"
                )
            )
        return networkApiCall {
            // App location details
            addLocationDetails(formJson)
            formJson.addProperty("key_order_status", "")
            dataSource.tripPreferences.lastTripResponse?.let {
                formJson.add("trip_last_response", gson.toJsonTree(it))
            }
            val tripResponse = dataSource.apiService.attemptHub(
                tripDetail.tripModel.id,
                currentStopDetail.stopModel.id, formJson
            )
            if (currentStopDetail.stopModel.stopType == "Hub") {
                dataSource.ctPushEvent(
                    "Hub Attempted",
                    TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
                )
            } else if (currentStopDetail.stopModel.stopType == "Hub Return") {
                dataSource.ctPushEvent(
                    "Hub Return Attempted",
                    TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
                )
            }
            if ("All-Stops-Done".equals(tripResponse.status, true)) {
                val properties = TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
                dataSource.ctPushEvent("All Stops Done", properties)
            }
            return@networkApiCall tripResponse
        }
    }

    suspend fun tripValidationByScreen(tripId: Long, screen: String?): FormDataModel {
        val requestJson = JsonObject()
        requestJson.add("location_details", gson.toJsonTree(dataSource.sessionManager.getLocationDetailsAsJson()))
        requestJson.addProperty("screen_name", screen)
        return dataSource.apiService.tripValidationByScreen(tripId, requestJson)
    }
}
