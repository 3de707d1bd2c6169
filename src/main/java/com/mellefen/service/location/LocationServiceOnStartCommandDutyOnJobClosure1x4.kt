package com.mellefen.service.location

import kotlinx.coroutines.CoroutineScope

/**
 * Registers the GPS receiver and starts location updates when tracking is not running yet.
 */
internal class LocationServiceOnStartCommandDutyOnJobClosure1x4(
    private val service: LocationService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.initGpsReceiver()

        if (!service.locationTracking) {
            service.locationRequest = service.getFetchLocationRequest()
            service.subscribeToLocationUpdates()
        }
    }
}
