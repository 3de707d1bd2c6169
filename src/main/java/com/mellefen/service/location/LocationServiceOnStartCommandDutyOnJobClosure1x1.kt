/*
 * Suspend block that reports whether a driver is logged in, as read from the session manager of
 * the service's controller.
 */
package com.mellefen.service.location

import kotlinx.coroutines.CoroutineScope

internal class LocationServiceOnStartCommandDutyOnJobClosure1x1(
    private val service: LocationService
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return service.serviceController.sessionManager.isDriverLoggedIn
    }
}
