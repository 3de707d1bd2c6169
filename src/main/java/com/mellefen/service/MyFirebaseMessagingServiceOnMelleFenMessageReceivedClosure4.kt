/*
 * Returns the PendingIntent captured at construction, the same instance on every invoke.
 */
package com.mellefen.service

import android.app.PendingIntent

internal class MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure4(private val pendingIntent: PendingIntent) : Function0<PendingIntent> {
    override fun invoke(): PendingIntent = pendingIntent
}
