package com.mellefen.dao

import android.net.Uri
import android.util.Log
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.trips.stops.ReOrderResponse
import com.mellefen.model.trips.stops.StopDetail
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
import org.json.JSONException
import org.json.JSONObject

class DataRepository : BaseRepository() {

    suspend fun updateReorder(tripDetail: TripDetail?,
                              selectedStopDetail: StopDetail): ResultState<ReOrderResponse> {
        tripDetail ?: return ResultState.Error(ApiServiceException(404,
                "Trip Details not found. Refresh the trip."))
        return networkApiCall {
            val params = JsonObject()
            addLocationDetails(params)
            val response = dataSource.apiService.updateReorder(tripId = tripDetail.tripModel.id,
                    stopId = selectedStopDetail.stopModel.id, params = params)
            val dao = dataSource.appDatabase.tripDao()
            dao.updateReorder(response, tripDetail, selectedStopDetail)
            val data = mutableMapOf(Pair("Trip Number", tripDetail.tripModel.tripNumber),
            Pair("Order Number", selectedStopDetail.orderModel?.number ?: ""),
                    Pair("Stop ID", selectedStopDetail.stopModel.id))
            dataSource.ctPushEvent("Reorder Clicked",data)
            response
        }
    }

    suspend fun uploadProof(tripId: Long, selectedUri: Uri, docType : String?): ResultState<ResponseBody> {
        return networkApiCall {
            val selectFile = dataSource.toFile(selectedUri)
            // Size in whole megabytes, rounded down
            val calculateFileSize = (selectFile!!.length() / (1024 * 1024))
            Log.d("Repository", "####Selected File $selectFile -> $selectedUri -> $calculateFileSize")
            if (calculateFileSize > 3)
                throw IllegalAccessException("File size is too large. must be less than 3MB")

            val postFormBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("app_code", "268")
                .addFormDataPart("app_version", "13.4.2")
            addLocationDetails(postFormBuilder)

            DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.also {
                postFormBuilder.addFormDataPart("device_timestamp", it)
            }

            docType?.also {
                postFormBuilder.addFormDataPart("document_type", it)
            }

            val type = dataSource.contentResolver.getType(selectedUri)
            val requestBody = selectFile.asRequestBody(type?.toMediaTypeOrNull())
            postFormBuilder.addFormDataPart("file", selectFile.name, requestBody)

            dataSource.apiService.uploadTripDocument(tripId, postFormBuilder.build().parts)
        }
    }

    @Throws(JSONException::class)
    suspend fun uploadTripProof(
        tripDetail: TripDetail,
        podModel: PODModel,
        progressListener: CountingRequestBody.Listener? = null
    ): ResponseBody {
        val postFormBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("app_code", "268")
            .addFormDataPart("app_version", "13.4.2")
            .addFormDataPart("document_type", podModel.orderNumber.toString())

        addLocationDetails(postFormBuilder)

        DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.also {
            postFormBuilder.addFormDataPart("device_timestamp", it)
        }

        var selectFile: File? = null;

        podModel.imagePath?.also { pImagePath ->

            val selectedUri: Uri = if (pImagePath.startsWith("file")) {
                Uri.parse(pImagePath)
            } else
                Uri.fromFile(File(pImagePath))

            selectFile = dataSource.toFile(selectedUri)
            val type: String? = dataSource.contentResolver.getType(selectedUri)

            Log.d("Repository", "selectFile -> $selectFile and Uri -> $selectedUri")

            val requestBody = selectFile!!.asRequestBody(type?.toMediaTypeOrNull())
            val countingBody = CountingRequestBody(requestBody, progressListener)
            postFormBuilder.addFormDataPart("file", selectFile!!.name, countingBody)
        }

        podModel.jsonData?.also { jsonObject ->
            jsonObject.keys()?.also { keys ->
                keys.forEach { key ->
                    when (val value = jsonObject.get(key)) {
                        is String -> postFormBuilder.addFormDataPart(key!!, value)
                        is Int -> postFormBuilder.addFormDataPart(key!!, value.toString())
                        is Boolean -> postFormBuilder.addFormDataPart(key!!, value.toString())
                        is JSONObject -> postFormBuilder.addFormDataPart(key!!, value.toString())
                        is JSONArray -> postFormBuilder.addFormDataPart(key!!, value.toString())
                    }

                }
            }
        }

        val body = dataSource.apiService.uploadTripDocument(
            podModel.tripId,
            postFormBuilder.build().parts
        )

        if(selectFile!=null && selectFile!!.exists()){
            selectFile!!.delete()
        }
        val amount = podModel.jsonData?.optString("amount", "0.0") ?: "0.0"

        val data = mutableMapOf(Pair("Trip Number", tripDetail.tripModel.tripNumber),
            Pair("Charges Type", podModel.orderNumber),
            Pair("Amount", amount))
        dataSource.ctPushEvent("Trip Charges Uploaded",data)

        return body
    }

}
