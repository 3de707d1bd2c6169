/*
 * A bound zero-argument property reference; each get() reads NotificationUtil.TRIP_NOTIFICATION_ID
 * afresh and returns that Int boxed as Any.
 */
package com.mellefen.service

import com.mellefen.utilities.NotificationUtil
import kotlin.jvm.internal.PropertyReference0Impl

internal class MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure2(owner: Any?) : PropertyReference0Impl(owner, NotificationUtil::class.java, "TRIP_NOTIFICATION_ID", "getTRIP_NOTIFICATION_ID()I", 0) {
    override fun get(): Any = NotificationUtil.TRIP_NOTIFICATION_ID
}
