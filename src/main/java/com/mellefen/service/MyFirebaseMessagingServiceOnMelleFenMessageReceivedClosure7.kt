/*
 * A bound zero-argument property reference whose get() reads NotificationUtil.PUSH_NOTIFICATION_ID
 * on each call, returning the Int boxed as Any.
 */
package com.mellefen.service

import com.mellefen.utilities.NotificationUtil
import kotlin.jvm.internal.PropertyReference0Impl

internal class MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure7(owner: Any?) : PropertyReference0Impl(owner, NotificationUtil::class.java, "PUSH_NOTIFICATION_ID", "getPUSH_NOTIFICATION_ID()I", 0) {
    override fun get(): Any = NotificationUtil.PUSH_NOTIFICATION_ID
}
