package com.mellefen.dao

import com.mellefen.model.documents.DocumentResponse
import com.mellefen.model.payment.PaymentStatusResponse
import com.mellefen.model.refer.Refer
import com.mellefen.model.refer.ReferralDriverModel
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.UPITokenResponse
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.mvvm.ResultState
import com.mellefen.utilities.DateTimeUtil
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class DataRepository : BaseRepository() {

    suspend fun callMasking(orderId: Long): ResultState<ResponseBody?> {
        return networkCall {
            val jsonObject = JsonObject()
            jsonObject.addProperty("order_id", orderId.toString())
            val responseBody = dataSource.apiService.callMasking(jsonObject)
            dataSource.tripPreferences.updateAsDriverCalled(orderId)
            responseBody
        }
    }

    suspend fun checkPaymentStatus(orderId: Long): ResultState<PaymentStatusResponse?> {
        return networkCall {
            val jsonObject = JsonObject()
            addLocationDetails(jsonObject)
            dataSource.apiService.checkPaymentStatus(orderId, jsonObject)
        }
    }


    suspend fun checkPaymentStatus(url: String?, params: Map<String, String>): ResultState<Boolean?> {
        return networkApiCall {
            val jsonObjectBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", dataSource.sessionManager.userId.toString())
                    .addFormDataPart("version", "13.4.2")
            val locationDetails = dataSource.sessionManager.locationDetails
            if (locationDetails != null) {
                jsonObjectBuilder.addFormDataPart("is_mock_location", locationDetails.isMockLocation.toString())
                jsonObjectBuilder.addFormDataPart("lat", locationDetails.mLatitude.toString())
                jsonObjectBuilder.addFormDataPart("lon", locationDetails.mLongitude.toString())
            }
            for ((key, value) in params) {
                jsonObjectBuilder.addFormDataPart(key, value)
            }
            val jsonObject = dataSource.apiService.checkPaymentStatus(url!!, jsonObjectBuilder.build().parts)
            if (jsonObject.has("status")) jsonObject["status"].asBoolean else false
        }
    }

    suspend fun generatePaymentToken(orderNumber: String): ResultState<UPITokenResponse> {
        return networkApiCall {
            dataSource.apiService.paymentToken(orderNumber)
        }
    }

    suspend fun clearTrip() {
        dataSource.tripPreferences.clearAll()
        dataSource.appDatabase.tripDao().deleteTrips()

    }

    
    suspend fun updateFinishedLoading(tripDetail: TripDetail, tripResponse: TripResponse) {
        tripDetail.updateFinishLoading(tripResponse)
        dataSource.appDatabase.tripDao().updateFinishLoading(tripDetail, tripResponse)
        dataSource.tripPreferences.lastTripResponse = tripResponse
        TripDetail.validateTripDetail(tripDetail, dataSource.tripPreferences)
    }

    
    suspend fun updateLastTripResponse(tripDetail: TripDetail, tripResponse: TripResponse, orderStatus: String = "") {
        dataSource.tripPreferences.lastTripResponse = tripResponse
        tripDetail.updateTripResponse(tripResponse, orderStatus)
        dataSource.appDatabase.tripDao().updateTripDetail(tripDetail, tripResponse, orderStatus)
        TripDetail.validateTripDetail(tripDetail, dataSource.tripPreferences)
    }

    
    suspend fun updateOrder(orderModel: OrderModel) {
        dataSource.appDatabase.tripDao().updateOrder(orderModel)
    }

    suspend fun postRefer(driverModel: ReferralDriverModel): ResultState<ResponseBody?> {
        return networkCall {
            val jsonObjectBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("location_details", (dataSource.sessionManager.locationDetailsAsJson).toString())
                    .addFormDataPart("online", dataSource.sessionManager.isOnline.toString())
            val currentTimeStamp = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
            if (currentTimeStamp != null)
                jsonObjectBuilder.addFormDataPart("device_timestamp", currentTimeStamp)
            jsonObjectBuilder.addFormDataPart("refer_driver_details", gson.toJson(driverModel))
            val responseBody = dataSource.apiService.postRefers(jsonObjectBuilder.build().parts)
            val properties  = mutableMapOf<String, Any>(Pair("Name",driverModel.name), Pair("Driver Number",driverModel.phoneNumber))
            dataSource.ctPushEvent("Driver Referred",properties)
            responseBody
        }
    }

    suspend fun getRefer(): ResultState<Refer?> {
        return networkCall(DataRepositoryGetReferClosure2(dataSource.apiService))
    }

    suspend fun savePOD(podModel: PODModel?) {
        dataSource.appDatabase.tripDao().savePOD(podModel)
    }


    suspend fun getPodList(): List<PODModel?> {
        return dataSource.appDatabase.tripDao().podList()
    }


    suspend fun getMyDocuments(): ResultState<DocumentResponse> {
        return networkCall {
            val response = dataSource.apiService.getMyDocuments()
            for (document in response.driverDocuments) {
                document.validateData()
            }
            for (document in response.vehicleDocuments) {
                document.validateData()
            }
            response.states = response.states.sorted().toMutableList()
            response
        }
    }

}
