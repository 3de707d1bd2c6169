package com.mellefen.dao

import android.location.Location
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.CheckInResponse
import com.mellefen.model.bank.BankAccountDetail
import com.mellefen.model.bank.BankDetails
import com.mellefen.mvvm.ResultState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import org.json.JSONObject
import java.net.HttpURLConnection

class DataRepository : BaseRepository() {

    suspend fun deletePOD(orderNumber: String): Int {

        return try {
            val dao = dataSource.appDatabase.tripDao()
            dao.deletePodByOrderNumber(orderNumber)
        } catch (e: Exception) {
            0
        }
    }

    suspend fun updateYardActivity(qrCode: String, location: Location? = null, yardEvent: String, online: Boolean = true): ResultState<CheckInResponse> {
        return networkCall(
                DataRepositoryUpdateYardActivityClosure2(qrCode, yardEvent, location, this, online)
        )
    }

    suspend fun getBankAccountDetails(): ResultState<BankAccountDetail> {
        return networkCall {
            val detail = dataSource.apiService.getBankAccountDetails()
            // A missing account number is reported as an error carrying the fleet owner flag
            if (detail.accountNumber.isNullOrEmpty()) {
                val errorBody = JSONObject()
                errorBody.put("has_fleet_owner", detail.hasFleetOwner)
                errorBody.put("fleet_owner_name", null)

                val exception = ApiServiceException(HttpURLConnection.HTTP_BAD_REQUEST, "Account not found")
                exception.errorBody = errorBody.toString()
                throw exception
            } else {
                detail
            }
        }
    }

    suspend fun saveBankAccountDetails(
        bankAccountDetail: BankAccountDetail,
        isUpdate: Boolean
    ): ResultState<JsonObject> {

        val result = networkCall {
            val jsonObject = JsonObject()

            jsonObject.addProperty("bank_account_number", bankAccountDetail.accountNumber)
            jsonObject.addProperty("ifsc_code", bankAccountDetail.ifscCode)
            jsonObject.addProperty("bank_name", bankAccountDetail.bankName)

            dataSource.apiService.saveBankDetails(jsonObject)
        }

        if (result is ResultState.Success) {
            val statusCode = mutableMapOf("status_code" to HttpURLConnection.HTTP_OK)

            val eventName = if (isUpdate) "bank_account_updated"
            else "bank_account_added"

            dataSource.ctPushEvent(eventName, statusCode)
        } else if (result is ResultState.Error) {
            val statusCode = mutableMapOf("status_code" to result.exception.statusCode)

            val eventName = if (isUpdate) "bank_account_update_failed"
            else "bank_account_add_failed"

            dataSource.ctPushEvent(eventName, statusCode)
        }
        return result
    }

    suspend fun getBankDetails(ifscCode: String): ResultState<BankDetails> {
        return networkCall {
            dataSource.ifscService.getBankDetails(ifscCode)
        }
    }

    // Without cached location details the stored JSON is used; otherwise the address is resolved first
    private suspend fun JsonObject.addLocationDetails() {
        val locationDetails = dataSource.sessionManager.getLocationDetails()
        if (locationDetails == null) {
            add("location_details", gson.toJsonTree(dataSource.sessionManager.locationDetailsAsJson))
        } else {
            val lat = locationDetails.mLatitude ?: 0.0
            val long = locationDetails.mLongitude ?: 0.0
            locationDetails.address = dataSource.awaitAddressByLocation(lat = lat, lng = long)
            add("location_details", JsonParser.parseString(gson.toJson(locationDetails)))
        }
    }

    private suspend fun MultipartBody.Builder.addLocationDetails():
            MultipartBody.Builder {

        val locationInfo = dataSource.sessionManager.getLocationDetails()
        if (locationInfo == null) {
            addFormDataPart("location_details",
                dataSource.sessionManager.locationDetailsAsJson.toString())
        } else {
            val address = dataSource.awaitAddressByLocation(lat = locationInfo.mLatitude ?: 0.0,
                lng = locationInfo.mLongitude ?: 0.0)
            locationInfo.address = address
            addFormDataPart("location_details", gson.toJson(locationInfo).toString())
        }
        return this
    }
}
