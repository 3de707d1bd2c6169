/*
 * Saves the captured title and message as an unread NotificationDetail timestamped now, then sends
 * a local broadcast with the notification screen action.
 */
package com.mellefen.service

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mellefen.model.notification.NotificationDetail
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

internal class MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure8(private val title: String?, private val message: String?, private val service: MyFirebaseMessagingService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Either !! throws NullPointerException if title or message is null, before any save.
        val notification = NotificationDetail(content = message!!, title = title!!, read = false, createdAt = Calendar.getInstance().time.time)
        try {
            val dataRepository = service.dataRepository
            dataRepository.saveNotification(notification)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed save returns early, so the broadcast goes out only after a successful save.
            return
        }
        try {
            LocalBroadcastManager.getInstance(service.applicationContext).sendBroadcast(Intent("net.mellefen.driverapp.notification_screen"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
