package com.mellefen.service.location

import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope

/**
 * Cancels the duty status work, stops location updates and stops the service.
 */
internal class LocationServiceOnStartCommandClosure1x2(
    private val service: LocationService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WorkManager.getInstance(service.applicationContext)
            .cancelAllWorkByTag("DUTY_STATUS_WORKER_TAG")

        service.unsubscribeToLocationUpdates()
        service.stopSelf()
    }
}
