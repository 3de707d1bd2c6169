/*
 * Suspend block that stores a newly built location request on the service, then calls
 * subscribeToLocationUpdates with true.
 */
package com.mellefen.service.location

import kotlinx.coroutines.CoroutineScope

internal class LocationServiceRestartLocationUpdatesJobClosure1x1(
	private val service: LocationService
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		service.locationRequest = service.getFetchLocationRequest()
		service.subscribeToLocationUpdates(true)
	}
}
