/*
 * Runs background hub check-in and arrival requests through WorkManager. The companion builds a
 * nested JSON payload and enqueues it as a string under GEOFENCE_DATA, with a constraint that
 * needs a network connection. doWork parses that string and branches on request_type. A check-in
 * finds the session's reporting hub by id and sends its QR code to updateYardActivity; on success
 * it posts a notification and a local broadcast and returns the response. An arrival request
 * forwards its inner object to the API, and failures retry until the third run, unless the token
 * has expired.
 */
package com.mellefen.worker

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.model.order.HubDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.mellefen.utilities.DateTimeUtil
import com.mellefen.utilities.NotificationUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeofenceWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val dataRepository: DataRepository
) :
    CoroutineWorker(context, params) {

    companion object {
        const val TAG = "GeofenceWorker"
        const val GEOFENCE_DATA = "geofence_data"
        const val REQUEST_TYPE = "request_type"
        const val HUB_CHECK_IN_REQUEST_TYPE = "hub_check_in"
        const val HUB_CHECK_REQUEST = "hub_check_in_request"
        const val KEY_REQUEST_ID = "request_id"
        const val KEY_YARD_EVENT = "key_yard_event"
        const val YARD_EVENT_BG = "background_service"
        const val YARD_EVENT_GEOFENCE = "geofence"
        const val YARD_EVENT_MANUAL = "manual"
        private const val KEY_CHECKED_IN = "checked_in"

        const val ARRIVAL_REQUEST_TYPE = "arrival_notification"
        const val ARRIVAL_REQUEST = "arrival_request"

        var CHECKED_IN_HUB: HubDetail? = null

        /**
         * Produces
         * {"request_type":"hub_check_in","hub_check_in_request":{"request_id":…,"checked_in":…,"key_yard_event":…}},
         * which is the shape the check-in branch of doWork reads.
         */
        fun getGeofenceJsonObject(
            requestId: Long,
            checkedIn: Boolean,
            yardEvent: String
        ): JsonObject {
            val requestJson = JsonObject()
            requestJson.addProperty(KEY_REQUEST_ID, requestId)
            requestJson.addProperty(KEY_CHECKED_IN, checkedIn)
            requestJson.addProperty(KEY_YARD_EVENT, yardEvent)

            val geofenceRequestJson = JsonObject()
            geofenceRequestJson.addProperty(REQUEST_TYPE, HUB_CHECK_IN_REQUEST_TYPE)
            geofenceRequestJson.add(HUB_CHECK_REQUEST, requestJson)
            return geofenceRequestJson
        }

        /**
         * The payload travels as a JSON string because WorkManager Data only stores primitives and
         * strings. No unique work name is used, so every call enqueues a separate request.
         */
        fun enqueueGeofenceWorker(context: Context, requestJson: JsonObject) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(GeofenceWorker::class.java)
                .setInputData(
                    Data.Builder().putString(GEOFENCE_DATA, requestJson.toString()).build()
                )
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        }
    }

    override suspend fun doWork(): Result {
        try {
            // Input that is malformed or not a JSON object throws here and is handled by the catch
            // block's retry rules.
            val geofenceJson =
                JsonParser.parseString(inputData.getString(GEOFENCE_DATA)).asJsonObject

            // A payload without a type has nothing to act on, so it finishes as success and is
            // never retried.
            if (!geofenceJson.has(REQUEST_TYPE)) {
                return Result.success()
            }

            val requestType = geofenceJson.get(REQUEST_TYPE).asString
            if (requestType == HUB_CHECK_IN_REQUEST_TYPE) {
                val requestJson = geofenceJson.get(HUB_CHECK_REQUEST).asJsonObject

                // When request_id is absent, requestId stays null, the hub search below matches
                // nothing and hub is null.
                val requestId: Long? = if (requestJson.has(KEY_REQUEST_ID))
                    requestJson.get(KEY_REQUEST_ID)?.asLong
                else
                    null
                // Falls back to "background_service" when the request names no yard event.
                val yardEvent = (if (requestJson.has(KEY_YARD_EVENT))
                    requestJson.get(KEY_YARD_EVENT)?.asString
                else null) ?: YARD_EVENT_BG

                // Find the reporting hub matching the requested id
                val hub = withContext(Dispatchers.IO) {
                    // The session's hub list is read on the IO dispatcher, and if ids repeat, the
                    // first matching hub is used.
                    dataRepository.dataSource.sessionManager.reportingHubs.firstOrNull { hub ->
                        requestId != null && hub.id == requestId
                    }
                }

                val hubCode = hub?.qrCode

                // With no matching hub or no QR code, result stays null, so the retry check below
                // is skipped and the work ends as success at the final return.
                val result = if (hubCode != null)
                    dataRepository.updateYardActivity(hubCode, yardEvent = yardEvent)
                else
                    null
                if (result is ResultState.Success) {
                    val checkInResponse = result.data
                    // Formats the time on a 12-hour clock with an AM/PM marker, for example 02:05
                    // PM.
                    val notificationTime = DateTimeUtil.getCurrentTimeStamp("hh:mm aa")
                    val hubName = checkInResponse.hubDetail?.name
                    // Title and message follow the server's checkIn flag, not the checked_in value
                    // sent in the request.
                    val title = if (checkInResponse.checkIn) "Checked In" else "Checked Out"
                    val message =
                        if (checkInResponse.checkIn) applicationContext.getString(
                            R.string.msg_checked_in_success,
                            hubName,
                            notificationTime
                        ) else applicationContext.getString(
                            R.string.msg_checked_out_success,
                            hubName,
                            notificationTime
                        )

                    NotificationUtil.sendNotification(
                        applicationContext,
                        title,
                        message,
                        style = NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title),
                        notificationId = NotificationUtil::YARD_NOTIFICATION_ID
                    )

                    // This broadcast carries no extras, and LocalBroadcastManager delivers it only
                    // to receivers registered inside this app's process.
                    val receiverIntent = Intent("net.mellefen.driverapp.YARD_CHECK_EVENT")
                    LocalBroadcastManager.getInstance(applicationContext)
                        .sendBroadcast(receiverIntent)

                    // The full response is serialized to JSON under the key "hub" in the work's
                    // output data.
                    return Result.success(
                        Data.Builder().putString("hub", Gson().toJson(checkInResponse)).build()
                    )
                }
                Log.i(TAG, "hub check in result $result")
                // A non-success result retries while runAttemptCount is 0 or 1 and fails on the
                // third run, where the count is 2.
                if (result != null) {
                    return if (runAttemptCount < 2) Result.retry() else Result.failure()
                }
            } else if (requestType == ARRIVAL_REQUEST_TYPE) {
                val arrivalRequestJson = geofenceJson.get(ARRIVAL_REQUEST).asJsonObject
                // The API call's return value is not checked, so reaching the final return means
                // success.
                dataRepository.dataSource.apiService.sendArrivalNotification(arrivalRequestJson)
            }

            return Result.success()
        } catch (e: Exception) {
            // An expired token fails at once without retrying. Any other exception follows the
            // same limit of three runs as a failed check-in.
            val exceptionValidationResult = ApiValidationUtil.validateApiException(e)
            return when {
                exceptionValidationResult.tokenExpired -> Result.failure()
                runAttemptCount < 2 -> Result.retry()
                else -> Result.failure()
            }
        }
    }
}
