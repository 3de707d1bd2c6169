/*
 * Uploads every document record that DataRepository lists, from a foreground service, and reports
 * each record's outcome. A start command first puts the service in the foreground; then, unless a
 * run is already going or the device is offline, it launches one coroutine that walks the list and
 * uploads each record on the IO dispatcher. Each result is packed into a Bundle keyed by the
 * record's id, broadcast locally, saved through the repository and shown as a notification. The
 * syncing flag stops a second start from launching a parallel run, and the run's finally block
 * leaves the foreground and stops the service.
 */
package com.mellefen.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.isInternetConnected
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.network.ApiValidationUtil
import com.mellefen.utilities.NotificationUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FileUploadService : Hilt_FileUploadService() {

    @Inject
    lateinit var repository: DataRepository
    /**
     * True from the moment a run is launched until its finally block; a start command that arrives
     * meanwhile only reposts the foreground notification.
     */
    private var syncing = false
    /**
     * A SupervisorJob parent keeps the scope usable after a child fails; onDestroy cancels it,
     * which ends any running upload loop.
     */
    private val job = SupervisorJob()
    /**
     * The loop runs on Default; only the network call itself is moved to IO.
     */
    val ioScope = CoroutineScope(Dispatchers.Default + job)

    override fun onCreate() {
        super.onCreate()
        // Notifications on API 26 and above need a channel, so it is set up once here, before any
        // start command posts one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationUtil.createPodNotificationChannel(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called before any early return, because a service started with startForegroundService
        // must call startForeground promptly even when it ends up doing no work.
        showForeground()
        if (syncing)
            return START_STICKY
        syncing = true
        // When offline, the flag is cleared and the service stops at once; no retry is scheduled
        // here.
        if (isInternetConnected()) {
            uploadPODs()
        } else {
            Log.d(TAG, "No Internet Connection")
            syncing = false
            stopForegroundService()
            stopSelf()
        }

        return START_STICKY
    }

    private fun uploadPODs() {
        ioScope.launch {
            try {
                Log.d(TAG, "onHandleWork -> " + Thread.currentThread().toString())
                val documents = repository.getPodList()
                for (podModel in documents) {
                    // After onDestroy cancels the job, this throws before the next record starts;
                    // the outer catch logs it and the finally block still runs.
                    ensureActive()
                    val bundle = Bundle()
                    // Receivers use "_id" to match a status to its record; the same bundle is also
                    // handed to the upload call.
                    bundle.putString("_id", podModel.id)
                    Log.d(TAG, "PODModel -> $podModel")
                    try {
                        val responseBody = withContext(Dispatchers.IO) {
                            uploadTripPod(podModel, bundle)
                        }
                        // On success, the order is: broadcast, log the body (string() reads it to
                        // the end), then persist and notify.
                        val uploadStatus = PODModel.UploadStatus(STATUS_POD_UPLOADED)
                        bundle.putParcelable(UPLOAD_STATUS, uploadStatus)
                        sendUploadStatusBroadcast(bundle)
                        Log.d(TAG, responseBody.string())
                        updateUploadStatus(podModel, uploadStatus)
                    } catch (e: Exception) {
                        // A failed record does not stop the loop; the message from
                        // ApiValidationUtil becomes the status error, which the failure
                        // notification shows as its text.
                        val error = ApiValidationUtil.validateApiException(e).errorMessage
                        val uploadStatus = PODModel.UploadStatus(STATUS_POD_UPLOAD_FAILED, null, error)
                        bundle.putParcelable(UPLOAD_STATUS, uploadStatus)
                        sendUploadStatusBroadcast(bundle)
                        updateUploadStatus(podModel, uploadStatus)
                    }
                }
            } catch (e: Exception) {
                // Reached only by errors outside the per-record try, such as getPodList throwing
                // or the cancellation raised by ensureActive.
                Log.e(TAG, ApiValidationUtil.validateApiException(e).toString())
            } finally {
                syncing = false
                stopForegroundService()
                stopSelf()
            }
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                // This runs after the finally block; a null throwable means the coroutine finished
                // normally.
                Log.e(TAG, "Upload Job Failed", throwable)
            } else {
                Log.i(TAG, "Upload Job Completed")
            }
        }
    }

    /**
     * Suspends until the repository returns the server's response body; the loop runs it under
     * Dispatchers.IO.
     */
    internal suspend fun uploadTripPod(pod: PODModel, bundle: Bundle): ResponseBody {
        return repository.uploadTripPod(pod, FileUploadServiceUploadTripPodClosure2(bundle, this, pod))
    }

    /**
     * Errors from saving or notifying are logged and swallowed, so one bad record never aborts the
     * loop.
     */
    suspend fun updateUploadStatus(podModel: PODModel, uploadStatus: PODModel.UploadStatus) {
        try {
            repository.updateUploadStatus(podModel.id, uploadStatus)
            showNotificationProgress(podModel, uploadStatus)
        } catch (e: Exception) {
            Log.e(TAG, "Update Upload Status -> " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * The broadcast stays inside the app process and carries "_id" plus the UploadStatus
     * parcelable under UPLOAD_STATUS.
     */
    internal fun sendUploadStatusBroadcast(bundle: Bundle) {
        val i = Intent(ACTION_POD_UPLOAD_STATE).putExtras(bundle)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(i)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showNotificationProgress(podModel: PODModel, uploadStatus: PODModel.UploadStatus) {
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            channelId = "pod_upload_service"
        val mBuilder = NotificationCompat.Builder(this, channelId)
            mBuilder.setSmallIcon(R.drawable.ic_upload_file_white_24)
            mBuilder.priority = NotificationCompat.PRIORITY_LOW
            val notificationManager = NotificationManagerCompat.from(this)
            when (uploadStatus.statusCode) {
                STATUS_POD_UPLOADING -> {
                    // A null progress counts as 0. For example, 42 shows "42%" with the bar at 42
                    // of 100; any fraction is dropped by toInt.
                    val progress = (uploadStatus.progress ?: 0).toInt()
                    mBuilder.setContentTitle(podModel.orderNumber)
                        .setContentText(getString(R.string.uploading_progress, "$progress%"))
                        .setProgress(100, progress, false)
                }

                // Each finished record gets a random id from 1 to 100, so it stays visible as its
                // own notification, and the early return skips the shared-id post below.
                STATUS_POD_UPLOADED -> {
                    mBuilder.setContentTitle(podModel.orderNumber)
                        .setContentText(getString(R.string.label_uploaded_doc))
                        .setProgress(0, 0, false)
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        notificationManager.notify((1..100).random(), mBuilder.build())
                    }
                    return
                }

                STATUS_POD_UPLOAD_FAILED -> {
                    mBuilder.setContentTitle(podModel.orderNumber)
                        .setContentText(uploadStatus.error)
                }
            }

            // Progress updates the shared notification id; a failure gets its own id
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // UPLOAD_NOTIFICATION_ID is also the foreground notification's id, so progress
                // updates replace the "Document uploading" text. Without POST_NOTIFICATIONS,
                // nothing is posted.
                val notificationId = if (uploadStatus.statusCode == STATUS_POD_UPLOAD_FAILED) (1..100).random() else NotificationUtil.UPLOAD_NOTIFICATION_ID
                notificationManager.notify(notificationId, mBuilder.build())
            }
    }

    /**
     * This reposts the ongoing notification on every start command; on API 34 and above,
     * startForeground must be given a service type, and data sync is the one declared.
     */
    private fun showForeground() {
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            channelId = "pod_upload_service"
        val notification =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_upload_file_white_24)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Document uploading")
                .setColor(getCompatColor(R.color.secondaryColor))
                .setOngoing(true)
                .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NotificationUtil.UPLOAD_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(NotificationUtil.UPLOAD_NOTIFICATION_ID, notification)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * STOP_FOREGROUND_REMOVE also removes the last progress notification, since it shares the
     * foreground id.
     */
    private fun stopForegroundService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    companion object {
        const val TAG = "FileUploadService"
        const val ACTION_POD_UPLOAD_STATE = "net.mellefen.driverapp.POD_UPLOAD_STATE"
        const val UPLOAD_STATUS = "upload_status"
        /**
         * The statusCode values matched in showNotificationProgress; the loop here produces only
         * the uploaded and failed codes.
         */
        const val STATUS_POD_UPLOADING = -1
        const val STATUS_POD_UPLOADED = 1
        const val STATUS_POD_UPLOAD_FAILED = 0

        /**
         * The bundle's extras are copied onto the intent, though onStartCommand does not read
         * them; showForeground satisfies the startForeground call that startForegroundService
         * requires.
         */
        fun startService(packageContext: Context, bundle: Bundle) {
            val intent = Intent(packageContext, FileUploadService::class.java)
            intent.putExtras(bundle)
            ContextCompat.startForegroundService(packageContext, intent)
        }
    }
}
