/*
 * Suspend block returning the Firebase endpoint string held by the service controller's session
 * manager; the result may be null.
 */
package com.mellefen.service.location

import kotlinx.coroutines.CoroutineScope

internal class LocationServiceOnStartCommandFirebaseEndPointClosure1x1(
    private val service: LocationService
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        service.serviceController.sessionManager.firebaseEndPoint
}
