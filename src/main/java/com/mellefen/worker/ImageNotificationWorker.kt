/*
 * Builds and posts a big-picture notification from a JSON payload passed in the work input,
 * downloading the picture itself before posting. doWork parses the payload, calls getBitmapFromUrl
 * for the image, hands the assembled style to NotificationUtil, and turns any exception into a
 * retry or, after enough attempts, a failure.
 */
package com.mellefen.worker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mellefen.preferences.SessionManager
import com.mellefen.utilities.NotificationUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class ImageNotificationWorker @AssistedInject constructor(
    @Assisted
    context: Context,
    @Assisted
    workerParams: WorkerParameters,
    private val sessionManager: SessionManager
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val CT_DATA = "_data"
    }

    override suspend fun doWork(): Result {
        return try {
            val isTest = inputData.getBoolean("test", false)
            // A missing payload becomes an empty object, so the required getString calls below
            // throw and the run ends in the catch block's retry path.
            val ctPayload = JSONObject(inputData.getString(CT_DATA) ?: "{}")

            val nTitle = if (ctPayload.has("nt")) ctPayload.getString("nt") else null
            // The optional key "nt" supplies the title; without it the stored user name is used.
            val notificationTitle = nTitle ?: sessionManager.userName
            val notificationBody = ctPayload.getString("nm")
            val nmsBody = ctPayload.getString("wzrk_nms")
            val bigPictureUrl = ctPayload.getString("wzrk_bp")
            // Downloads and decodes synchronously inside doWork; any network or decode exception
            // lands in the catch below.
            val bigPictureBitmap = getBitmapFromUrl(bigPictureUrl)
            val bigStyle = NotificationCompat.BigPictureStyle()
                .setSummaryText(nmsBody)
                .setBigContentTitle(notificationBody)
                .bigPicture(bigPictureBitmap)
            NotificationUtil.sendNotification(
                applicationContext,
                notificationTitle,
                notificationBody,
                null,
                null,
                bigStyle,
                NotificationUtil::CT_IMG_NOTIFICATION_ID
            )
            if (isTest) delay(30000)
            Result.success()
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and the fourth failing
            // attempt (count 3) returns failure.
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }

    private fun getBitmapFromUrl(imagePath: String): Bitmap {
        val url = URL(imagePath)
        val urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.doInput = true
        urlConnection.connect()
        try {
            val input = urlConnection.inputStream
            return input.use { BitmapFactory.decodeStream(it) }
        } finally {
            urlConnection.disconnect()
        }
    }
}
