package com.mellefen.dao

import android.net.Uri
import android.util.Log
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.orders.OrderLineModel
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.trips.orders.SkuModel
import com.mellefen.mvvm.ResultState
import com.mellefen.network.CountingRequestBody
import com.mellefen.utilities.DateTimeUtil
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

class DataRepository : BaseRepository() {

    suspend fun uploadTripPod(podModel: PODModel, listener: CountingRequestBody.Listener) = run {
        val imageBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("app_code", "268")
            .addFormDataPart("app_version", "13.4.2")
            .addLocationDetails()

        // file documents are sent with the order number as their document type
        if (podModel.docType == "file") {
            imageBodyBuilder.addFormDataPart("document_type", podModel.orderNumber.toString())
        } else
            imageBodyBuilder.addFormDataPart("document_type", podModel.docType.toString())

        val currentTimeStamp = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
        currentTimeStamp?.let {
            imageBodyBuilder.addFormDataPart("device_timestamp", it)
        }

        podModel.imagePath?.let {
            val imageUri = if (it.startsWith("file"))
                Uri.parse(it)
            else
                Uri.fromFile(File(it))

            val file = dataSource.toFile(imageUri)
            val imageType    = dataSource.contentResolver.getType(imageUri)

            Log.d("Repository", "selectFile -> $file and Uri -> $imageUri")

            val requestBody       = file!!.asRequestBody(imageType?.toMediaTypeOrNull())

            val countingRequestBody = CountingRequestBody(requestBody, listener)

            imageBodyBuilder
                .addFormDataPart(podModel.docKey,
                    file.name, countingRequestBody)
        }

        podModel.podImagePaths?.let {
            it.forEachIndexed { index, url ->
                val imageUri = Uri.parse(url)
                val file = dataSource.toFile(imageUri)
                val imageType = dataSource.contentResolver.getType(imageUri)

                Log.d("Repository", "POD selectFile -> $file and Uri -> $imageUri")

                val requestBody       = file!!.asRequestBody(imageType?.toMediaTypeOrNull())

                val countingRequestBody = CountingRequestBody(requestBody, listener)

                imageBodyBuilder
                    .addFormDataPart("pod_image$index",
                        file.name, countingRequestBody)
            }
        }

        podModel.podImagePaths?.size?.let {
            if (it > 0)
                imageBodyBuilder.addFormDataPart("pod_count", it.toString())
        }

        val json = podModel.jsonData
        if (json != null) {
            val keys = json.keys()

            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.get(key)

                    if (value is String) {
                        imageBodyBuilder.addFormDataPart(key, value)
                    } else if (value is Int) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    } else if (value is Boolean) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    } else if (value is JSONObject) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    } else if (value is JSONArray) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    }
                }
            }
        }

        // trip proofs go to the trip, every other document to its order
        val responseBody: ResponseBody = if (!podModel.docType.equals("trip_proof")) {
            val orderNumber = podModel.orderNumber
            val body = imageBodyBuilder.build().parts
             dataSource.apiService.uploadOrderDocument(orderNumber!!, body)
        } else {
            dataSource.apiService.uploadTripDocument(podModel.tripId, imageBodyBuilder.build().parts)
        }

        dataSource.appDatabase.tripDao().deletePodById(podModel.id)

        podModel.imagePath?.let {
            try {
                File(it).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        podModel.podImagePaths?.forEach {
            try {
                File(it).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return@run responseBody
    }

    suspend fun getOrderLines(
        tripId: Long,
        stopId: Long,
    ) = networkApiCall { dataSource.apiService.getOrderLines(tripId, stopId) }


    suspend fun getDBOrderLines(
        stopId: Long
    ) : ResultState<OrderLineModel> {
        return networkApiCall {
            val stopDetail = dataSource.appDatabase.tripDao().getStopDetails(stopId)
            val orderModel = stopDetail.orderModel ?: throw  NullPointerException("Order Details not found")
            val orderLines = orderModel.orderLines
            val orderLineModelCopy: MutableList<SkuModel> = orderLines?.toMutableList() ?: mutableListOf()
            OrderLineModel(orderLineModelCopy, orderModel.sumOfEachItemTotal,true)
        }
    }

    suspend fun updateOrderLines(
        tripId: Long,
        stopId: Long,
        list: MutableList<SkuModel?>
    ): ResponseBody {
        val jsonObject = JsonObject()
        jsonObject.add("order_lines", gson.toJsonTree(list))
       return dataSource.apiService.updateOrderLines(tripId, stopId, jsonObject)
    }


    suspend fun getAssets(tripId: Long, stopId: Long) = networkCall { dataSource.apiService.getAssetDetails(tripId, stopId)  }

    suspend fun updateAssets(
        tripId: Long,
        stopId: Long,
        list: MutableList<Assets?>?,
    ) =  networkApiCall {
         val jsonObject = JsonObject()
         jsonObject.add("assets", gson.toJsonTree(list))
         dataSource.apiService.updateAsset(tripId, stopId, jsonObject)
    }

    suspend fun resendOtp(tripId: Long, stopId: Long?) = networkApiCall {
        run {
            val jsonObject = JsonObject()
            addLocationDetails(jsonObject)
            if (stopId != null) {
                jsonObject.addProperty("stop_id", stopId.toString())
            }
            dataSource.apiService.resendOtp(tripId, jsonObject)
        }
    }
}
