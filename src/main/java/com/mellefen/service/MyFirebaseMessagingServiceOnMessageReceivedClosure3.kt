/*
 * A bound zero-argument property reference whose get() reads NotificationUtil.CT_NOTIFICATION_ID
 * on each call, returning the Int boxed as Any.
 */
package com.mellefen.service

import com.mellefen.utilities.NotificationUtil
import kotlin.jvm.internal.PropertyReference0Impl

internal class MyFirebaseMessagingServiceOnMessageReceivedClosure3(owner: Any?) : PropertyReference0Impl(owner, NotificationUtil::class.java, "CT_NOTIFICATION_ID", "getCT_NOTIFICATION_ID()I", 0) {
    override fun get(): Any = NotificationUtil.CT_NOTIFICATION_ID
}
