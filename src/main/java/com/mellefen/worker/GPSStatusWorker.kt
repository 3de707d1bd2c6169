package com.mellefen.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.mellefen.dao.IDataSource
import com.mellefen.network.ApiValidationUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Worker to retry notifying GPS / network status to the API layer when the first attempt fails.
 * The work is enqueued with a network constraint, so [doWork] only runs while a connection
 * is available.
 */
class GPSStatusWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val dataSource: IDataSource
) : CoroutineWorker(context, params) {

    /**
     * Called when Android triggers WorkManager
     * @return Result.success() if the status was uploaded
     * @return Result.retry() if the upload failed and fewer than two attempts were made,
     * otherwise Result.failure() (also when the token has expired).
     */
    override suspend fun doWork(): Result {
        return try {
            val trip = inputData.getString(STATUS_DATA)
            dataSource.apiService.updateGpsStatus(JsonParser.parseString(trip).asJsonObject)
            Result.success()
        } catch (exception: Exception) {
            val validationUtil = ApiValidationUtil.validateApiException(exception)
            when {
                validationUtil.tokenExpired -> Result.failure()
                runAttemptCount < 2 -> Result.retry()
                else -> Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "GPSStatusWorker"
        const val STATUS_DATA = "data"
        private const val KEY_NETWORK_OFF_TIME = "network_offtime"
        private const val KEY_NETWORK_ON_TIME = "network_ontime"
        private const val KEY_SOCKET_CONNECT_FAIL = "socket_connect_fail"
        private const val KEY_IS_GPS_ON = "is_gps_on"

        /**
         * Create Input Data from trip id,disconnection time, connection time, checks for GPS
         * status and MQTT connection status
         */
        fun createNetworkStatusInputData(
            tripId: Long,
            disconnectedTime: String,
            connectedTime: String,
            locationEnabled: Boolean,
            socketConnectFail: Boolean,
        ): Data {
            return Data.Builder()
                .putString(
                    STATUS_DATA,
                    createNetworkStatusAsJson(
                        tripId,
                        disconnectedTime,
                        connectedTime,
                        locationEnabled,
                        socketConnectFail
                    ).toString()
                )
                .build()
        }

        /**
         * Create Json Object from trip id,disconnection time, connection time, checks for GPS
         * status and MQTT connection status is to be uploaded to Server.
         */
        fun createNetworkStatusAsJson(
            tripId: Long,
            disconnectedTime: String,
            connectedTime: String,
            locationEnabled: Boolean,
            socketConnectFail: Boolean
        ): JsonObject {
            val data = JsonObject()
            data.addProperty("trip_id", tripId.toString())
            data.addProperty(KEY_NETWORK_ON_TIME, connectedTime)
            data.addProperty(KEY_NETWORK_OFF_TIME, disconnectedTime)
            data.addProperty(KEY_IS_GPS_ON, locationEnabled)
            data.addProperty(KEY_SOCKET_CONNECT_FAIL, socketConnectFail)
            return data
        }

        /**
         * Create Input Data from trip id, checks for GPS status and MQTT connection status
         */
        fun createGpsInputData(tripId: Long, locationEnabled:Boolean, socketConnectFail:Boolean): Data {
            return Data.Builder()
                .putString(
                    STATUS_DATA,
                    createGpsStatusAsJson(tripId, locationEnabled, socketConnectFail).toString()
                )
                .build()
        }

        /**
         * Create Json Object from trip id, checks for GPS status and MQTT connection status
         * to be uploaded to Server.
         * */
        private fun createGpsStatusAsJson(tripId: Long, locationEnabled:Boolean, socketConnectFail:Boolean): JsonObject {
            val json = JsonObject()
            json.apply {
                addProperty("trip_id", tripId.toString())
                addProperty(KEY_SOCKET_CONNECT_FAIL, socketConnectFail)
                addProperty(KEY_IS_GPS_ON, locationEnabled)
            }
            return json
        }

        /**
         * Create Json Object from trip id, checks for GPS status and MQTT connection status
         * to be uploaded to Server.
         * */
        fun createMqttStatusAsJson(tripId: Long, socketConnectFail:Boolean, locationEnabled:Boolean): JsonObject {
            val json = JsonObject()
            json.apply {
                addProperty("trip_id", tripId.toString())
                addProperty(KEY_SOCKET_CONNECT_FAIL, socketConnectFail)
                addProperty(KEY_IS_GPS_ON, locationEnabled)
            }
            return json
        }

        /**
         * Enqueue one-time work that runs once a network connection is available
         */
        fun enqueue(context: Context, data: Data) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request =
                OneTimeWorkRequestBuilder<GPSStatusWorker>()
                    .setInputData(data)
                    .setConstraints(constraints)
                    .build()

            WorkManager
                .getInstance(context)
                .enqueue(request)
        }
    }
}
