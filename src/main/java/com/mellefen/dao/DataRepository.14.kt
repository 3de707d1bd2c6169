package com.mellefen.dao

import android.util.Log
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.notification.InAppForm
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.user.TOSResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.text.Charsets
import okhttp3.ResponseBody
import org.json.JSONObject

class DataRepository(private val dataSource: DataSource, private val gson: Gson) : BaseRepository() {

    suspend fun getTos(): ResultState<TOSResponse> = networkCall {
        val tosResponse = dataSource.apiService.getTos()
        tosResponse.validateData(dataSource.baseUrl)
        return@networkCall tosResponse
    }

    suspend fun updateTos(): ResultState<ResponseBody> {
        return networkCall {
            val jsonObj = JsonObject()
            jsonObj.addProperty("driver_tos", "Accepted")
            val responseBody = dataSource.apiService.updateTos(jsonObj)
            dataSource.appDatabase.userDao().updateTos(dataSource.sessionManager.userId, true)
            return@networkCall responseBody
        }
    }

    suspend fun updateFoTos(): ResultState<ResponseBody> {
        return networkCall {
            val jsonObj = JsonObject()
            jsonObj.addProperty("driver_tos", "Accepted")
            val responseBody = dataSource.apiService.updateTos(jsonObj)
            dataSource.appDatabase.userDao().updateFoTos(dataSource.sessionManager.userId, true)
            return@networkCall responseBody
        }
    }

    suspend fun getTds(): ResultState<String> = networkCall {
        val htmlData =
            dataSource.apiService.getTds().byteStream().readBytes().toString(Charsets.UTF_8)
        Log.d("DataRepo", "htmlData $htmlData")
        if (htmlData.contains("<html>"))
            return@networkCall htmlData
        else
            throw ApiServiceException(500, "Invalid html content")
    }


    suspend fun updateUploadStatus(id: String, uploadStatus: PODModel.UploadStatus) {
        dataSource.appDatabase.tripDao().updatePODStatus(id, gson.toJson(uploadStatus))
    }

    suspend fun getInAppNotifications(): ResultState<List<InAppForm>> {
        return networkApiCall {
            val lang = dataSource.sessionManager.selectedInAppLanguage.languageCode
            val inAppForms = dataSource.apiService.getEvents(lang)
            inAppForms.forEach { it.validateData(dataSource.baseUrl) }
            return@networkApiCall inAppForms
        }
    }

    suspend fun submitForm(formJson: JsonObject): ResultState<ResponseBody> {
        return networkApiCall(DataRepositorySubmitFormClosure2(formJson, this))
    }

    suspend fun updatePaymentStatus(id: Long, paymentMode: String, paymentStatus: String): ResultState<Int> {
        return try {
            val paymentStatusResult = dataSource.appDatabase.tripDao().updatePaymentStatus(id, paymentMode, paymentStatus)
            ResultState.Success(paymentStatusResult)
        } catch (exception: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(exception))
        }
    }

    suspend fun fetchShipmentPaymentRequest(orderModel: OrderModel): ResultState<JSONObject> {
        return networkApiCall {
            JSONObject(dataSource.apiService.preparePayRequest(orderModel.number!!).toString())
        }
    }

    suspend fun updateObronexTransaction(orderModel: OrderModel, jsonObject: JSONObject): ResultState<ResponseBody> {
        val shipmentNumber = orderModel.number!!
        val result = networkApiCall {
            dataSource.apiService.updateObronexTransaction(shipmentNumber, JsonParser.parseString(jsonObject.toString()).asJsonObject)
        }
        return when (result) {
            is ResultState.Success -> {
                orderModel.paymentStatus = "Paid"
                orderModel.paymentMode = "Obronex"
                updatePaymentStatus(orderModel.id, orderModel.paymentMode!!, orderModel.paymentStatus!!)
                dataSource.tripPreferences.removeTransactionDetails(shipmentNumber)
                result
            }
            is ResultState.Error -> {
                // failed updates keep the transaction details in the trip preferences
                dataSource.tripPreferences.saveTransactionDetails(shipmentNumber, jsonObject.toString())
                result
            }
            else -> result
        }
    }

}
