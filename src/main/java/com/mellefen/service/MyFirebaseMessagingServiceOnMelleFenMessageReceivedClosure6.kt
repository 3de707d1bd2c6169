/*
 * A bound zero-argument property reference whose get() reads
 * NotificationUtil.SYNC_TRIP_NOTIFICATION_ID on each call and returns that Int boxed as Any.
 */
package com.mellefen.service

import com.mellefen.utilities.NotificationUtil
import kotlin.jvm.internal.PropertyReference0Impl

internal class MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure6(owner: Any?) : PropertyReference0Impl(owner, NotificationUtil::class.java, "SYNC_TRIP_NOTIFICATION_ID", "getSYNC_TRIP_NOTIFICATION_ID()I", 0) {
    override fun get(): Any = NotificationUtil.SYNC_TRIP_NOTIFICATION_ID
}
