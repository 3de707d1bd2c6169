package com.mellefen.dao

import android.net.Uri
import android.util.Log
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripModel
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class DataRepository : BaseRepository() {

    suspend fun getQc(orderNumber: String): ResultState<QcForm?> {
        return networkCall {
            dataSource.getApiService().getQc(orderNumber)
        }
    }

    suspend fun updateQc(orderId: String, requestData: QcForm, qcFiles: HashMap<String, String>):
            ResultState<ResponseBody?> {
        return networkApiCall {
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            requestBody.addFormDataPart("data", gson.toJsonTree(requestData).toString())
            for ((key, value) in qcFiles) {
                val uri = Uri.parse(value)
                val file = dataSource.toFile(uri)
                val mimeType = dataSource.getContentResolver().getType(uri)
                Log.d("Repository", "Qc selectedFile -> $file and Uri -> $uri")
                val fileBody = file.asRequestBody(mimeType?.toMediaTypeOrNull())
                requestBody.addFormDataPart(key, file.name, fileBody)
            }
            dataSource.getApiService().updateQc(orderId, requestBody.build().parts())
        }
    }

    suspend fun acknowledgeDispatch(dispatchId: Long, notificationType: String=""): ResponseBody {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dispatch_id", dispatchId.toString())
                .addFormDataPart("notification_type", notificationType)
        return dataSource.getApiService().acknowledgeDispatch(body.build().parts())
    }

    suspend fun bookingDecision(dispatchId: Long, orderModel: OrderModel, action: String):
            ResponseBody {
        // The request JSON is built off the main thread
        val request = withContext(Dispatchers.IO,
                DataRepositoryBookingDecisionRequestJsonClosure(orderModel, action, dispatchId, this))

        val responseBody = dataSource.getApiService()
                .bookingDecision(orderModel.id, request)
        dataSource.ctPushEvent("Trip Decision", mutableMapOf(
                "Dispatch ID" to dispatchId,
                "Order Number" to (orderModel.number ?: ""),
                "Action" to action))
        return responseBody
    }

    suspend fun getUpcomingTrips(
        pendingTripCallback: ((List<TripDetail>) -> Unit)
    ): MutableList<TripModel> {
        val trips = dataSource.getApiService().getUpcomingTrips()

        if (trips.isEmpty()) {
            pendingTripCallback(listOf())
            dataSource.getTripPreferences().clearAll()
            dataSource.getAppDatabase().tripDao().deleteTrips()
            clearOrderSequence()
            return arrayListOf()
        }

        val newTrips = trips.filter {
            !it.status.equals("New", true)
        }

        if (newTrips.isEmpty()) {
            pendingTripCallback(listOf())
            dataSource.getAppDatabase().tripDao().deleteTrips()
        } else {
            val trip = newTrips.first()
            trips.remove(trip)

            dataSource.getAppDatabase().tripDao().saveTrip(trip)
            if (trip.id != dataSource.getTripPreferences().getTripId()) {
                dataSource.getTripPreferences().clearAll()
                dataSource.getTripPreferences().setTripId(trip.id)
                dataSource.getTripPreferences().setTripNumber(trip.tripNumber)
                clearOfflineLocation()
            }

            val tripResponse = TripDetail.prepareTripResponse(trip)
            dataSource.getTripPreferences().setLastTripResponse(tripResponse)
            val uiTrips = arrayListOf<TripDetail>()

            newTrips.forEach {
                val uiTrip = TripDetail.transform(it)
                TripDetail.validateTripDetail(uiTrip, dataSource.getTripPreferences())
                uiTrips.add(uiTrip)
            }
            pendingTripCallback(uiTrips)

        }

        trips.forEach {
            it.order?.validateData()
        }

        return trips
    }

    // Resets the offline location id sequence once no saved locations remain
    private suspend fun clearOfflineLocation() {
        try {
            val locationCount = dataSource.getAppDatabase().tripDao().savedLocationCount()
            if (locationCount > 0)
                return

            val supportDb = dataSource.getAppDatabase().openHelper.writableDatabase
            supportDb.execSQL("UPDATE sqlite_sequence SET seq = 1 WHERE name = 'offline_locations'")
        } catch (e: Exception) {
            Log.e("LocationService", "Offline Location Seq Reset Error", e)
        }
    }

    private fun clearOrderSequence() {
        try {
            val supportDb = dataSource.getAppDatabase().openHelper.writableDatabase
            supportDb.execSQL("UPDATE sqlite_sequence SET seq = 1 WHERE name = 'orders'")
        } catch (e: Exception) {
            Log.e("LocationService", "Orders Seq Reset Error", e)
        }
    }

}
