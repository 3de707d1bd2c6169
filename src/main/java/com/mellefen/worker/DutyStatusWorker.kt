/*
 * Periodic background check of the driver's duty and trip state that turns what it finds into
 * notifications. When the session says the driver is online, it either handles stopped location
 * tracking or asks for GPS to be switched on, with wording that depends on whether a trip id is
 * stored. It then reads the first stored trip to show a start or end trip notification, and for
 * trips not in the accepted state it posts an elapsed-time alert. That alert is throttled by the
 * last alert time kept in the session manager. Any exception is logged and the run still reports
 * success.
 */
package com.mellefen.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mellefen.R
import com.mellefen.db.AppDatabase
import com.mellefen.extension.locationEnabled
import com.mellefen.model.trips.TripDetail
import com.mellefen.preferences.SessionManager
import com.mellefen.preferences.TripPreference
import com.mellefen.service.location.LocationService
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.splash.SplashActivity
import com.mellefen.utilities.Constants
import com.mellefen.utilities.NotificationUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Context and params come from WorkManager through assisted injection; the database and both
 * preference stores come from the dependency graph.
 */
class DutyStatusWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val appDatabase: AppDatabase,
    private val sessionManager: SessionManager,
    private val tripPreference: TripPreference
) : CoroutineWorker(context, params) {

    companion object {
        const val TAG = "DutyStatusWorker"
    }

    /**
     * Always returns Result.success(), even after a caught exception, so a failed check is never
     * retried by WorkManager and simply waits for the next scheduled run.
     */
    override suspend fun doWork(): Result {
        try {
            val isDutyOn = withContext(Dispatchers.IO) {
                sessionManager.isOnline
            }
            if (isDutyOn) {
                if (applicationContext.locationEnabled) {
                    if (!LocationService.isRunning()) {
                        // On Android 12 and above the worker does not restart the service; it only
                        // posts a prompt that opens DriverHomeActivity. Older versions restart the
                        // duty service directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            sendNotification(
                                "Live Tracking has been stopped",
                                "Touch here to start tracking"
                            )
                        } else {
                            LocationService.updateDutyService(applicationContext, true)
                        }
                    }
                } else {
                    // A stored trip id above zero counts as an ongoing trip; zero or a negative id
                    // selects the booking-request wording.
                    val isTripRunning = withContext(Dispatchers.IO) { tripPreference.tripId > 0 }
                    if (isTripRunning) {
                        sendNotification(
                            "Turn on GPS",
                            "Please turn on the GPS, You have ongoing trip"
                        )
                    } else {
                        sendNotification(
                            "Turn on GPS",
                            "Enable GPS for receiving booking request"
                        )
                    }
                }
            }
            // Runs whether or not the driver is on duty, so trip notifications stay current after
            // going offline.
            updateTripNotification()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e(TAG, "DutyStatus Worker Error -> $ex")
        }
        return Result.success()
    }

    private suspend fun updateTripNotification() {
        // Only the first trip row is considered; an empty table ends the method with no
        // notification changes.
        val tripModel = appDatabase.tripDao().getTripModels().firstOrNull() ?: return
        if (tripModel.isAccepted()) {
            NotificationUtil.pushStartEndTripNotification(
                applicationContext,
                "start_trip",
                tripModel.tripNumber,
                false
            )
        } else if (tripModel.isAllStopsDone()) {
            NotificationUtil.pushStartEndTripNotification(
                applicationContext,
                "end_trip",
                tripModel.tripNumber,
                false
            )
        } else {
            // When the trip is neither accepted nor finished with all stops, notification id 20 is
            // cleared.
            NotificationUtil.cancelNotification(applicationContext, 20)
        }
        if (!tripModel.isAccepted()) {
            // diff is in milliseconds and each step below truncates. For example, 90,000,000 ms
            // gives 90,000 s, 1,500 min, 25 h and 1 day, so the label is "1 Day(s)".
            val diff = TripDetail.findTimeDifferenceFromStart(tripModel)
            if (diff > 0) {
                //in seconds
                val seconds = diff / 1000
                //in minutes
                val minutes = seconds / 60
                //in hours
                val hours = minutes / 60
                //in days
                val days = hours / 24

                val daysString: String
                if (days > 0) {
                    daysString = "$days Day(s)"
                } else if (hours > 0) {
                    daysString = "$hours Hour(s)"
                } else {
                    daysString = "$minutes Minute(s)"
                }

                val lastNotTime = withContext(Dispatchers.IO) {
                    sessionManager.lastTripAlertTime
                }
                // elapsedRealtime restarts at boot, so a stored time greater than now means a
                // reboot happened, and the alert is sent again.
                val elapsedTime = SystemClock.elapsedRealtime()
                // toHours truncates, so 6 h 59 min gives 6 and no alert. An alert needs at least 7
                // whole hours since the stored time.
                val thisTime =
                    TimeUnit.MILLISECONDS.toHours(elapsedTime - lastNotTime)

                // Alert at most once every six hours
                if (lastNotTime <= 0 || elapsedTime < lastNotTime || thisTime > 6) {
                    sendTripAlertNotification(
                        "Hello ${sessionManager.userName}",
                        applicationContext.getString(
                            R.string.msg_about_trip_hours,
                            daysString
                        ),
                        "About $daysString"
                    )
                    sessionManager.lastTripAlertTime = elapsedTime
                }
            }
        }
    }

    /**
     * Callers here never pass notificationId, so every duty or GPS prompt uses id 13 and replaces
     * the previous one.
     */
    private fun sendNotification(
        title: String, message: String, notificationId: (() -> Int)? = null
    ) {
        // From Android 12 a PendingIntent must declare its mutability, so the mutable flag is used
        // there instead of FLAG_UPDATE_CURRENT.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // getPendingIntent may return null; in that case nothing is posted.
        val resultPendingIntent = TaskStackBuilder.create(applicationContext).run {
            addNextIntent(Intent(applicationContext, DriverHomeActivity::class.java))
            getPendingIntent(0, flag)
        } ?: return

        val mBuilder = NotificationCompat.Builder(applicationContext, "default_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(resultPendingIntent)
            .setContentInfo(title)

        val notMgr =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notMgr.notify(notificationId?.invoke() ?: 13, mBuilder.build())
    }

    /**
     * Uses request code 10, separate from the duty prompts' code 0, so the two pending intents do
     * not overwrite each other. Tapping it opens SplashActivity.
     */
    private fun sendTripAlertNotification(title: String, message: String, summary: String) {
        val resultPendingIntent = TaskStackBuilder.create(applicationContext).run {
            addNextIntent(Intent(applicationContext, SplashActivity::class.java))
            getPendingIntent(
                10,
                Constants.PENDING_INTENT_FLAG
            )
        } ?: return

        val mBuilder = NotificationCompat.Builder(applicationContext, "default_channel")
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(message)
                        .setBigContentTitle(title)
                        .setSummaryText(summary))
                .setSmallIcon(R.drawable.ic_timelapse_white)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)

        // Posting is delegated to NotificationUtil, which receives a reference to
        // TRIP_TIME_NOTIFICATION_ID rather than id 13.
        NotificationUtil.sendNotification(applicationContext, mBuilder, NotificationUtil::TRIP_TIME_NOTIFICATION_ID)
    }
}
