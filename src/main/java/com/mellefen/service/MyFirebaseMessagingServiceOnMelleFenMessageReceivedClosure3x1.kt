/*
 * A suspend function that, when invoked, sets isTripForceSync to true on the captured service's
 * dataSource.tripPreferences.
 */
package com.mellefen.service

import kotlinx.coroutines.CoroutineScope

internal class MyFirebaseMessagingServiceOnMelleFenMessageReceivedClosure3x1(private val service: MyFirebaseMessagingService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.dataSource.tripPreferences.isTripForceSync = true
    }
}
