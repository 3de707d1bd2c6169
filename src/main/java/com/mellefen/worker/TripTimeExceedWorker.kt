/*
 * Checks whether the current trip has been running too long and, if so, posts a reminder
 * notification that opens SplashActivity. Each run reads the login flag and the first stored trip.
 * If the driver is logged out, no trip exists, the trip is accepted, or anything throws, it
 * cancels the unique work named after the trip id. Every path returns success, so WorkManager
 * never retries this worker.
 */
package com.mellefen.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.db.AppDatabase
import com.mellefen.model.trips.TripDetail
import com.mellefen.preferences.SessionManager
import com.mellefen.ui.splash.SplashActivity
import com.mellefen.utilities.Constants
import com.mellefen.utilities.NotificationUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class TripTimeExceedWorker @AssistedInject constructor(
    @Assisted
    context: Context,
    @Assisted
    workerParams: WorkerParameters,
    private val appDatabase: AppDatabase,
    private val sessionManager: SessionManager
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "TripExceedWorker"
        const val TRIP_ID = "TripID"
    }

    override suspend fun doWork(): Result {
        // A missing id reads as 0; the id's string form is the unique work name that gets
        // cancelled.
        val tripId = inputData.getLong(TRIP_ID, 0)
        val isTest = inputData.getBoolean("test", false)
        return try {
            val isDriverLoggedIn = withContext(Dispatchers.IO) { sessionManager.isDriverLoggedIn }
            if (!isDriverLoggedIn) {
                cancelTripExceedScheduler(applicationContext as MyApplication, tripId)
                return Result.success()
            }
            // Only the first row returned by the DAO is examined.
            val tripModel = appDatabase.tripDao().getTripModels().firstOrNull()
            if (tripModel == null || tripModel.isAccepted()) {
                cancelTripExceedScheduler(applicationContext as MyApplication, tripId)
                return Result.success()
            }
            val timeDifference = TripDetail.findTimeDifferenceFromStart(tripModel)
            if (timeDifference > 0) {
                val seconds: Long = timeDifference / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24
                // Picks the largest whole unit, truncating: 27,000,000 ms gives 27000 s, 450 min,
                // 7 h and 0 days, so "7 Hour(s)".
                val timeString = if (days > 0)
                    "$days Day(s)"
                else if (hours > 0)
                    "$hours Hour(s)"
                else
                    "$minutes Minute(s)"
                // Alert only once the trip has been running for more than 6 hours
                if (TimeUnit.MILLISECONDS.toHours(timeDifference) > 6) {
                    // Reached only after at least 7 whole hours, since toHours truncates (6 h 59
                    // min gives 6), so the minutes form of timeString never appears in a
                    // notification.
                    val title = "Hello ${sessionManager.userName}"
                    val body = applicationContext.getString(R.string.msg_about_trip_hours, timeString)
                    sendNotification(title, body, "About $timeString")
                }
            }
            // With the input flag "test" set, the worker stays running 20000 ms before finishing.
            if (isTest) delay(20000)
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "e -> $e")
            // Errors are logged and end this trip's scheduled work instead of retrying.
            cancelTripExceedScheduler(applicationContext as MyApplication, tripId)
            Result.success()
        }
    }

    /**
     * Prints and swallows any exception so this cleanup cannot throw out of doWork, including from
     * its catch block.
     */
    private fun cancelTripExceedScheduler(myApplication: MyApplication, tripId: Long) {
        try {
            WorkManager.getInstance(myApplication).cancelUniqueWork(tripId.toString())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun sendNotification(title: String, body: String, summaryTxt: String) {
        val resultIntent = Intent(applicationContext, SplashActivity::class.java)
        // Request code 10 with Constants.PENDING_INTENT_FLAG; if no PendingIntent comes back, the
        // method exits without posting.
        val resultPendingIntent: PendingIntent = TaskStackBuilder.create(applicationContext)
            .addNextIntent(resultIntent)
            .getPendingIntent(
                10,
                Constants.PENDING_INTENT_FLAG
            ) ?: return

        // Auto-cancel removes the notification once tapped, and the big-text style shows the full
        // body with the duration as its summary.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "default_channel")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
                    .setBigContentTitle(title).setSummaryText(summaryTxt)
            )
            .setSmallIcon(R.drawable.ic_timelapse_white)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)

        NotificationUtil.sendNotification(
            applicationContext,
            notificationBuilder,
            NotificationUtil::TRIP_TIME_NOTIFICATION_ID
        )
    }

}
