/*
 * Suspend block whose only work is calling initGeofence on the given location service; it ignores
 * the scope.
 */
package com.mellefen.service.location

import kotlinx.coroutines.CoroutineScope

internal class LocationServiceOnStartCommandDutyOnJobClosure1x3(
    private val service: LocationService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.initGeofence()
    }
}
