/*
 * Builds and posts local notifications and registers the channels they are posted on. The two
 * sendNotification overloads post under an id from an optional lambda, falling back to
 * DEFAULT_NOTIFICATION_ID. pushStartEndTripNotification posts an ongoing trip notice under one
 * fixed id, and cancelNotification removes any posted id. The create*Channel methods build
 * NotificationChannel objects, which exist only from Android 8, so they need a version check on
 * older devices, as pushStartEndTripNotification does.
 */
package com.mellefen.utilities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.mellefen.R
import com.mellefen.ui.splash.SplashActivity

object NotificationUtil {

    /**
     * Posting twice under one id replaces the earlier notification. The id values in this object
     * all differ, so posts under different constants stay side by side.
     */
    const val FOREGROUND_NOTIFICATION_ID = 11
    const val TRIP_NOTIFICATION_ID = 12
    const val GPS_STATUS_NOTIFICATION_ID = 13

    const val NOTIFICATION_TYPE_MQTT = "MQTT"
    const val NOTIFICATION_TYPE_FCM = "FCM"

    const val PUSH_NOTIFICATION_ID = 14

    const val CT_NOTIFICATION_ID = 16
    const val CT_IMG_NOTIFICATION_ID = 17

    // Fallback id when no notification id is given.
    private const val DEFAULT_NOTIFICATION_ID = 18

    // Channels
    const val DEFAULT_CHANNEL_ID = "default_channel"
    private const val DEFAULT_CHANNEL_NAME = "Default"

    const val BOOKING_NOTIFICATION_ID = 3
    const val BOOKING_NOTIFICATION_CHANNEL_ID = "booking_notification"
    private const val BOOKING_NOTIFICATION_CHANNEL_NAME = "Incoming"

    const val START_END_TRIP_NOTIFICATION_ID = 20

    // Trip running longer than expected (TripTimeExceedWorker, DutyStatusWorker)
    const val TRIP_TIME_NOTIFICATION_ID = 15

    const val POD_UPLOAD_CHANNEL_ID = "pod_upload_service"
    private const val POD_UPLOAD_CHANNEL_NAME = "Upload Service"
    const val UPLOAD_NOTIFICATION_ID = 102

    // Trip Notification Id
    const val SYNC_TRIP_NOTIFICATION_ID = 19
    const val YARD_NOTIFICATION_ID = 21

    /**
     * Base builder for the first sendNotification: tapping dismisses the notification, and it
     * plays the default notification sound.
     */
    private fun getDefaultNotificationBuilder(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    /**
     * Posts on DEFAULT_CHANNEL_ID without creating that channel, so on Android 8+
     * createDefaultNotificationChannel must have run first. The tap action comes from
     * pendingIntentCallback when one is given; otherwise SplashActivity is opened with extras.
     * Without a notificationId lambda, every call uses DEFAULT_NOTIFICATION_ID, so two such calls
     * in a row leave only the second notification.
     */
    fun sendNotification(
        context: Context,
        title: String?,
        body: String?,
        extras: Bundle? = Bundle.EMPTY,
        pendingIntentCallback: (() -> PendingIntent)? = null,
        style: NotificationCompat.Style? = null,
        notificationId: (() -> Int)? = null
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android 12+ requires each PendingIntent to state its mutability, hence FLAG_IMMUTABLE
        // there. FLAG_UPDATE_CURRENT makes a repeat call overwrite the extras of a matching
        // existing PendingIntent.
        val intentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The fallback always uses FOREGROUND_NOTIFICATION_ID as its request code, so every
        // fallback call matches one PendingIntent and the newest extras apply to all notifications
        // still showing. If no PendingIntent results, nothing is posted.
        val pendingIntent = pendingIntentCallback?.invoke() ?: TaskStackBuilder.create(context)
            .addNextIntent(
                Intent(
                    context,
                    SplashActivity::class.java
                ).putExtras(extras ?: Bundle.EMPTY)
            )
            .getPendingIntent(FOREGROUND_NOTIFICATION_ID, intentFlag) ?: return
        val notificationBuilder = getDefaultNotificationBuilder(context)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
        if (style != null) notificationBuilder.setStyle(style)
        manager.notify(notificationId?.invoke() ?: DEFAULT_NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Posts a builder the caller has prepared, so the channel, icon, content and tap action all
     * come from it; only the sound is overwritten with the default notification sound. Without an
     * id lambda it shares DEFAULT_NOTIFICATION_ID with the other overload.
     */
    fun sendNotification(
        context: Context,
        notificationBuilder: NotificationCompat.Builder,
        notificationId: (() -> Int)? = null
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build()
        manager.notify(notificationId?.invoke() ?: DEFAULT_NOTIFICATION_ID, notification)
    }

    /**
     * Any screenName other than "start_trip" or "end_trip" returns before anything is posted. Both
     * cases post under START_END_TRIP_NOTIFICATION_ID, so an end notice replaces a start notice.
     * Being ongoing, it is removed by calling cancelNotification with that id.
     */
    fun pushStartEndTripNotification(
        context: Context,
        screenName: String,
        tripNumber: String,
        notificationSilent : Boolean = true
    ) {

        val msg: String
        val title: String

        when (screenName) {
            "start_trip" -> {
                title = "Start Trip"
                msg = context.getString(R.string.msg_notify_start_trip, tripNumber)
            }
            "end_trip" -> {
                title = "End Trip"
                msg = context.getString(R.string.msg_notify_end_trip, tripNumber)
            }
            else -> return
        }

        // The channel is registered before posting because on Android 8+ a notification on a
        // missing channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultNotificationChannel(context)
        }

        val notificationBuilder = NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)

        val intentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Tapping opens SplashActivity with no extras; the fixed request code means every call
        // reuses the same PendingIntent.
        val ktRiderApp = PendingIntent.getActivity(
            context,
            101,
            Intent(context, SplashActivity::class.java),
            intentFlag
        )

        val bigTextStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(msg)

        @Suppress("DEPRECATION") val notification = notificationBuilder
            .setContentTitle(title)
            .setContentText(msg)
            .setSmallIcon(R.mipmap.ic_notification_logo)
            .setStyle(bigTextStyle)
            .setOngoing(true)
            .setContentIntent(ktRiderApp)
            .setSilent(notificationSilent)
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(START_END_TRIP_NOTIFICATION_ID, notification)
    }

    fun cancelNotification(context: Context, id: Int) {
        val manager = context.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }

    /**
     * Calling this again for a channel that already exists does not reset settings such as lights
     * and vibration, so changes here reach only a channel not yet created.
     */
    fun createDefaultNotificationChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.setShowBadge(true)
        channel.canShowBadge()
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Default importance makes a sound but does not pop up on screen.
     */
    fun createPodNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            POD_UPLOAD_CHANNEL_ID,
            POD_UPLOAD_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.lightColor = Color.BLUE
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * High importance, with the full content shown on the lock screen and the description read
     * from resources.
     */
    fun createBookingNotificationChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            BOOKING_NOTIFICATION_CHANNEL_ID,
            BOOKING_NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.setImportance(NotificationManager.IMPORTANCE_HIGH)
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        channel.setDescription(context.getString(R.string.incoming_channel_description))

        notificationManager.createNotificationChannel(channel)
    }
}
