package com.mellefen.dao

import com.mellefen.model.SuccessResponse
import com.mellefen.model.earnings.EarningUiModel
import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.model.user.driver.MyRequestDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.model.user.trip.CompletedTripUiModel
import com.mellefen.mvvm.ResultState
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody

class DataRepository @Inject constructor(
        val dataSource: DataSource
) : BaseRepository() {

    suspend fun searchFleetOwner(
            mobileNumber: String
    ): ResultState<FleetOwnerDetail> {
        return networkCall {
            dataSource.apiService.searchFleetOwner(mobileNumber)
        }
    }

    suspend fun requestToFleetOwner(
            fleetId: Long
    ): ResultState<SuccessResponse> {
        return networkCall {
            dataSource.run {
                val jsonObject = JsonObject().apply {
                    addProperty("fleet_id", fleetId)
                }
                val response = apiService.requestToFleetOwner(jsonObject)
                ctPushEvent("driver_requested_fo")
                response
            }
        }
    }

    suspend fun deleteJoinFleetRequest(
            requestId: Int
    ): ResultState<SuccessResponse> {
        return networkCall {
            dataSource.run {
                val response = apiService.deleteRequestToFleetOwner(requestId)
                ctPushEvent("deleted_driver_requested_fo")
                response
            }
        }
    }

    suspend fun getMyRequestsToFo(): ResultState<List<MyRequestDetail>> {
        return networkCall { dataSource.apiService.getMyRequestsToFo() }
    }

    suspend fun registerToken(token: String? = null): ResponseBody {
        val jsonObject = JsonObject()
        // Without a given token the current FCM token is fetched
        val newToken = if (token.isNullOrEmpty()) fcmToken() else token
        jsonObject.addProperty("fcm_id", newToken)
        dataSource.fcmRegistration(newToken)
        val response = if (dataSource.sessionManager.isDriverLoggedIn) dataSource.apiService.registerDriverFcmToken(jsonObject)
        else dataSource.apiService.registerFoFcmToken(jsonObject)
        dataSource.sessionManager.setFcmRegistered(true)
        return response
    }

    suspend fun updateDutyStatus(online: Boolean): ResultState<DutyStatusResponse> = networkApiCall {
        val jsonObject = JsonObject()
        addLocationDetails(jsonObject)
        jsonObject.addProperty("online", online.toString())
        dataSource.apiService.postDutyStatus(jsonObject).apply {
            dataSource.sessionManager.saveList("reporting_hubs", (if (online) hubs else null) ?: emptyList())
            dataSource.sessionManager.setOnline(online)
            dataSource.ctPushEvent(eventName = "Duty Status Changed", eventAttributes = mutableMapOf("Is Online" to online))
        }
    }

    suspend fun getEarnings(selectedDate: Pair<LocalDate, LocalDate>, selectedDriverId: Long?): ResultState<EarningUiModel> = networkApiCall {
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH)
        val vendorLoggedIn = dataSource.sessionManager.isVendorLoggedIn
        val driverId = if (vendorLoggedIn.not()) dataSource.sessionManager.userId.toString() else selectedDriverId.toString()
        dataSource.apiService.getEarnings(
                mapOf(
                        "start_date" to formatter.format(selectedDate.first),
                        "end_date" to formatter.format(selectedDate.second.plusDays(1)),
                        "is_vendor" to vendorLoggedIn.toString(),
                        "driver_id" to driverId
                )
        ).run { this.toEarningUiModel(dataSource) }
    }

    suspend fun getCompletedTrips(selectedDatePair: Pair<LocalDate, LocalDate>, selectedDriverId: Long?): ResultState<CompletedTripUiModel> = networkApiCall {
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH)
        val vendorLoggedIn = dataSource.sessionManager.isVendorLoggedIn
        val driverId = if (vendorLoggedIn.not()) dataSource.sessionManager.userId.toString() else selectedDriverId.toString()
        dataSource.apiService.getCompletedTrips(
                mapOf(
                        "start_date" to formatter.format(selectedDatePair.first),
                        "end_date" to formatter.format(selectedDatePair.second.plusDays(1)),
                        "is_vendor" to vendorLoggedIn.toString(),
                        "driver_id" to driverId
                )
        ).run {
            validateData()
            this.toCompletedTripUiModel
        }
    }

}
