package com.mellefen.dao

import android.os.Bundle
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.model.gamification.DriverProfile
import com.mellefen.model.gamification.LeaderBoardModel
import com.mellefen.model.gamification.LeaderBoardResponseModel
import com.mellefen.model.gamification.TripPoints
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.model.user.profile.ProfileUpdateRequest
import com.mellefen.mvvm.ResultState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.json.JSONObject

class DataRepository(dataSource: IDataSource) : BaseRepository(dataSource) {

    /**
     * Sends the profile update, stores the updated fleet owner details locally and logs the update.
     * @param fleetOwnerDetail cached details to update; loaded from the database when null
     * @param request profile changes to send
     */
    suspend fun updateFleetOwnerProfile(
        fleetOwnerDetail: FleetOwnerDetail?,
        request: ProfileUpdateRequest
    ): ResultState<SuccessResponse> {
        return networkCall {
            val response: SuccessResponse = dataSource.apiService.updateFleetOwnerProfile(request)
            dataSource.sessionManager.removeKeyValue("profile_sync_date_time")
            val updatedData = fleetOwnerDetail ?: dataSource.appDatabase.userDao().getFleetOwnerDetails()
            updatedData.fatherName = request.fatherName
            updatedData.dateOfBirth = request.dateOfBirth
            updatedData.permanentAddress = request.permanentAddress.toAddressDetail()
            updatedData.currentAddress = request.currentAddress.toAddressDetail()
            updatedData.isAddressSame = request.isAddressSame
            updatedData.workingPreferences = request.workingPreferences

            dataSource.appDatabase.userDao().updateFleetOwnerDetails(updatedData)
            dataSource.ctPushEvent("profile_updated", mutableMapOf("Is Driver" to false))
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.setUserId(updatedData.id.toString())
            FleetOwnerDetail.setUserProperties(firebaseAnalytics, updatedData, dataSource.sessionManager)
            val params = Bundle()
            params.putBoolean("is_driver", false)
            firebaseAnalytics.logEvent("profile_updated", params)
            response
        }
    }

    suspend fun createUser(request: SignUpRequest): ResultState<OTPResponse> {
        return networkApiCall {
            val savedLocationDetails = dataSource.sessionManager.locationDetailsAsJson
            val locationDetails = savedLocationDetails?.let { JSONObject(it) }
            val data = dataSource.provideLoginFormJson
            data.add("location_details", gson.toJsonTree(locationDetails))
            data.addProperty("is_driver", request.isDriver.toString())
            data.addProperty("is_vendor", (!request.isDriver).toString())
            data.addProperty("phone_number", request.phoneNumber!!)
            data.addProperty("password", request.password!!)
            data.addProperty("source", request.supplySource?.id.toString())
            data.addProperty("vendor_type", request.vendorType)
            if (!request.otp.isNullOrEmpty()) {
                data.addProperty("otp", request.otp!!)
            }
            if (!request.fleetInviteCode.isNullOrEmpty()) {
                data.addProperty("fleet_invite_code", request.fleetInviteCode)
            }
            if (request.isVerified == true) {
                data.addProperty("is_verified", request.isVerified.toString())
            }
            val response = dataSource.getAuthService().createUser(data)
            response.pin = request.password
            dataSource.sessionManager.isSignedUp = true
            response
        }
    }

    suspend fun sendOtp(passwordRequest: PasswordRequest): ResultState<ResponseBody> {
        return networkApiCall {
            val savedLocationDetails = dataSource.sessionManager.locationDetailsAsJson
            val locationDetails = savedLocationDetails?.let { JSONObject(it) }
            val data = dataSource.provideLoginFormJson
            data.addProperty("phone_number", passwordRequest.mobNumber)
            data.addProperty("is_vendor", (!passwordRequest.isDriver).toString())
            data.add("location_details", gson.toJsonTree(locationDetails))
            dataSource.getAuthService().sendOtp(data)
        }
    }

    /**
     * Fetches the leaderboard and marks the entry of the current user.
     * @param stateName state whose leaderboard is fetched
     */
    suspend fun getLeaderBoardData(stateName: String): ResultState<List<LeaderBoardModel>> {
        return networkApiCall {
            val currentDriverId = dataSource.sessionManager.userId
            val score: LeaderBoardResponseModel = dataSource.apiService.getLeaderboard(stateName)
            val data = score.results.also {
                it.map { item -> item.myRank = item.id == currentDriverId }
            }
            data
        }
    }

    /**
     * @param driverId id of the driver whose profile is fetched
     */
    suspend fun getDriverProfile(driverId: Long): ResultState<DriverProfile> {
        return networkApiCall {
            dataSource.apiService.getDriverProfile(driverId)
        }
    }

    /**
     * @param tripID id of the trip whose points are fetched
     */
    suspend fun getTripPoints(tripID: Long): ResultState<TripPoints> {
        return networkCall {
            dataSource.apiService.getTripPoints(tripID)
        }
    }

    /**
     * @param request otp request
     * @return success response
     */
    suspend fun verifyResetOtp(
        request: PasswordRequest,
        otp: String
    ): ResultState<SuccessResponse> {
        return networkCall {
            val data = JsonObject()
            data.addProperty("is_vendor", (!request.isDriver).toString())
            data.addProperty("mobile_number", request.mobNumber)
            data.addProperty("otp", otp)
            dataSource.getAuthService().verifyOtp(data)
        }
    }
}
