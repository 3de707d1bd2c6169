/*
 * Receives Firebase Cloud Messaging token refreshes and push messages for the driver app. On a new
 * token it subscribes to a topic and, on a background coroutine, clears the registered flag and
 * re-registers the token for a driver or vendor session. Incoming messages are routed in a fixed
 * order: a config marker only sets a stale flag; otherwise, for a logged-in driver, CleverTap
 * payloads become text or image notifications, payloads under the mellefen_notification key are
 * dispatched by their "action" field, and plain notification messages are shown directly. Several
 * actions first send a local broadcast to a listening screen and post a system notification only
 * when no receiver took it.
 */
package com.mellefen.service

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.dao.IDataSource
import com.mellefen.extension.printLog
import com.mellefen.extension.toBundle
import com.mellefen.ui.trips.TripActivity
import com.mellefen.utilities.Constants
import com.mellefen.utilities.NotificationUtil
import com.mellefen.worker.ImageNotificationWorker
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.ktx.messaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var dataSource: IDataSource

    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others; onDestroy
     * cancels it so pending work stops with the service.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Runs on Dispatchers.Default; blocks that need IO switch with withContext(Dispatchers.IO).
     */
    private val ioScope = CoroutineScope(Dispatchers.Default + job)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token")
        try {
            // Failure here is only logged, so token registration below still runs.
            Firebase.messaging.subscribeToTopic("PUSH_RC")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ioScope.launch {
            try {
                // The flag is cleared before registering, so the session marks the new token as
                // unregistered, and registration is tried only for a driver or vendor session.
                dataSource.sessionManager.isFcmRegistered = false
                if (dataSource.sessionManager.isDriverLoggedIn || dataSource.sessionManager.isVendorLoggedIn)
                    dataRepository.registerToken(token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "onMessageReceived")
        try {
            // Checked before the login test, so the stale flag is set even with nobody logged in,
            // and the return skips all notification handling for such messages.
            if ((remoteMessage.data).containsKey("CONFIG_STATE")) {
                dataSource.sessionManager.sharedPreferences.edit().putBoolean("CONFIG_STALE", true).apply()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Everything below runs only for a logged-in driver; a vendor-only session gets no
        // notifications.
        if (!dataSource.sessionManager.isDriverLoggedIn) return

        val data = remoteMessage.data.also { it.printLog() }
        val extras = data.toBundle
        // Checks run in order, so a CleverTap payload that also holds mellefen_notification is
        // handled only as CleverTap.
        if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
            try {
                val payload = JSONObject(remoteMessage.data)
                Log.d(TAG, "CleverTap Payload - $payload")
                val message = extras.getString(NOTIF_MSG, null)
                // Bundle.getString returns the default only when the key is absent or null, so an
                // empty "nt" value stays an empty title.
                val title = extras.getString(NOTIF_TITLE, dataSource.sessionManager.userName ?: "N/A")
                val pictureUrl = extras.getString(WZRK_BIG_PICTURE)
                // A picture URL sends the whole payload to the image worker; else a non-empty
                // message builds a big-text notification; else CleverTap renders it itself.
                if (!pictureUrl.isNullOrEmpty())
                    showImageNotification(payload)
                else if (!message.isNullOrEmpty()) {
                    val summaryText = extras.getString(WZRK_MSG_SUMMARY)
                    val style = NotificationCompat.BigTextStyle().setBigContentTitle(title)
                    // The summary text, when present, replaces the message as the expanded body.
                    if (!summaryText.isNullOrEmpty())
                        style.bigText(summaryText)
                    else style.bigText(message)
                    // An empty subtitle becomes null through ifEmpty, so the summary line is set
                    // only for non-empty text.
                    extras.getString(WZRK_SUBTITLE, null)?.let {
                        it.ifEmpty { null }?.let { subtitle -> style.setSummaryText(subtitle) }
                    }
                    NotificationUtil.sendNotification(this, title, message, extras, style = style,
                        notificationId = NotificationUtil::CT_NOTIFICATION_ID)
                } else CleverTapAPI.createNotification(applicationContext, extras)
            } catch (e: Exception) {
                Log.e(TAG, e.message.toString())
            }
        } else if (data.isNotEmpty() && data.containsKey(MELLEFEN_NOTIFICATION)) {
            val jsonPayload = data[MELLEFEN_NOTIFICATION]
            onMelleFenMessageReceived(jsonPayload)
        } else if (null != remoteMessage.notification) {
            NotificationUtil.sendNotification(applicationContext, remoteMessage.notification!!.title,
                remoteMessage.notification!!.body, extras, style = null)
        }
    }

    private fun showImageNotification(cleverTapData: JSONObject) {
        // The worker waits until a connected network is available before it runs.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val imageWorkRequest = OneTimeWorkRequestBuilder<ImageNotificationWorker>()
        // WorkManager Data holds only simple values, so the JSON is passed as one string under
        // "_data".
        val data: Data = Data.Builder().putString("_data", cleverTapData.toString()).build()
        val worker: OneTimeWorkRequest = imageWorkRequest.setInputData(data).setConstraints(constraints).build()
        WorkManager.getInstance(applicationContext).enqueue(worker)
    }

    private fun onMelleFenMessageReceived(jsonPayload: String?) {
        val payload: JSONObject
        val action: String?
        try {
            payload = JSONObject(jsonPayload!!)
            // getString throws JSONException when "action" is missing, which ends handling with
            // only a stack trace.
            action = payload.getString("action")
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        // An action matching no branch falls through and does nothing.
        when (action) {
            ACTION_DUTY_OFF -> LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("net.mellefen.driverapp.duty_status_off"))
            ACTION_DUTY_ON -> LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("net.mellefen.driverapp.duty_status_on"))
            ACTION_LOGOUT -> LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("net.mellefen.driverapp.logout"))
            // Accepted but has no effect.
            ACTION_REQUEST_LOCATION -> {}
            ACTION_CLEAR -> {
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("net.mellefen.driverapp.trip_clear"))
            }
            ACTION_NEW_TRIP -> {
                val intent = Intent("net.mellefen.driverapp.new_trip")
                // sendBroadcast returns false when no receiver is registered for this action, so
                // the notification appears only when no screen is listening.
                if (!LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)) {
                    NotificationUtil.sendNotification(applicationContext, "New Trip", "You have received new trip",
                        notificationId = NotificationUtil::TRIP_NOTIFICATION_ID)
                }
            }
            // Passes the raw JSON string and "FCM" as the source.
            ACTION_BOOKING -> BookingRequestService.dispatchBookingRequest(this, jsonPayload, "FCM")
            ACTION_TRIP_ALERT -> {
                if (!LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("net.mellefen.driverapp.trip_alert"))) {
                    NotificationUtil.sendNotification(applicationContext, "Trip Alert", "You have received new trip",
                        notificationId = NotificationUtil::TRIP_NOTIFICATION_ID)
                }
            }
            ACTION_NOTIFICATION_SCREEN -> {
                try {
                    val jsonObject = JSONObject(jsonPayload)
                    // The cast fails with ClassCastException when "data" is not an object, which
                    // the catch below absorbs.
                    if (payload.has("data")) {
                        val data = jsonObject["data"] as JSONObject
                        val title = data.getString("title")
                        val message = data.getString("message")
                        NotificationUtil.sendNotification(applicationContext, title, message,
                            notificationId = NotificationUtil::PUSH_NOTIFICATION_ID)
                        // Runs after the notification is posted, with the same title and message.
                        ioScope.launch(block = MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure8(title, message, this))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ACTION_FAKE_ATTEMPT -> {
                ioScope.launch {
                    // Launched before the detail checks, so this block runs even when the early
                    // returns below skip the notification.
                    withContext(Dispatchers.IO, MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure3x1(this@MyFirebaseMessagingService))
                }
                val fakeAttemptDetail = payload.optJSONObject("fake_attempt_details") ?: return

                val title = fakeAttemptDetail.optString("title")
                val description = fakeAttemptDetail.optString("message")

                // A missing title or message ends handling, since optString yields an empty string
                // for absent keys.
                if(title.isEmpty() || description.isEmpty()) return

                // The same bundle goes into the broadcast and into the TripActivity intent, so
                // both receive the action and the raw details.
                val dataBundle = Bundle().apply {
                    putString("action", action)
                    putString("fake_attempt_details", fakeAttemptDetail.toString())
                }
                val intent = Intent("net.mellefen.driverapp.fake_attempt").putExtras(dataBundle)

                if(!LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)) {
                    val style = NotificationCompat.BigTextStyle().setBigContentTitle(title)
                        .bigText(description)
                    // Request code 11 with Constants.PENDING_INTENT_FLAG identifies this pending
                    // intent; a later fake-attempt notification reuses the same code.
                    val pendingIntent = TaskStackBuilder.create(this)
                        .addNextIntent(Intent(this, TripActivity::class.java).putExtras(dataBundle))
                        .getPendingIntent(11, Constants.PENDING_INTENT_FLAG)

                    NotificationUtil.sendNotification(applicationContext, title, description,
                        pendingIntentCallback = MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure4(pendingIntent!!), style = style)
                }
            }
            ACTION_RESTORE -> {
                ioScope.launch {
                    // As with fake_attempt, this background block runs whether or not a receiver
                    // takes the broadcast.
                    withContext(Dispatchers.IO, MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure5x1(this@MyFirebaseMessagingService))
                }
                // No "sync" receiver means the user is told through a sync-trip notification
                // instead.
                if (!LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("net.mellefen.driverapp.sync"))) {
                    val title = getString(R.string.notification_label_sync_trip)
                    val message = getString(R.string.notification_label_route_updated)
                    NotificationUtil.sendNotification(applicationContext, title, message,
                        notificationId = NotificationUtil::SYNC_TRIP_NOTIFICATION_ID)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the parent job also cancels every coroutine launched on ioScope.
        job.cancel()
    }

    companion object {
        const val TAG = "FirebaseMessaging"
        const val MELLEFEN_NOTIFICATION = "mellefen_notification"
        /**
         * These short keys are read from the CleverTap extras bundle in onMessageReceived.
         */
        const val NOTIF_MSG = "nm"
        const val NOTIF_TITLE = "nt"
        const val WZRK_BIG_PICTURE = "wzrk_bp"
        const val WZRK_MSG_SUMMARY = "wzrk_nms"
        const val WZRK_SUBTITLE = "wzrk_st"
        /**
         * Values matched against the "action" field of the mellefen_notification payload.
         */
        const val ACTION_REQUEST_LOCATION = "request_location"
        const val ACTION_BOOKING = "booking"
        const val ACTION_NEW_TRIP = "new_trip"
        const val ACTION_TRIP_ALERT = "trip_alert"
        const val ACTION_CLEAR = "clear"
        const val ACTION_DUTY_OFF = "duty_off"
        const val ACTION_DUTY_ON = "duty_on"
        const val ACTION_LOGOUT = "logout"
        const val ACTION_NOTIFICATION_SCREEN = "notification_screen"
        const val ACTION_FAKE_ATTEMPT = "fake_attempt"
        const val ACTION_RESTORE = "restore"
    }
}
