/*
 * Coroutine block that turns a Location into details through the activity extension and stores
 * them in the observer's session manager.
 */
package com.mellefen.helper.location

import android.location.Location

import com.mellefen.extension.mapToLocationDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocationObserverSaveLocationClosure(
    private val location: Location,
    private val observer: LocationObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both steps run on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            val details = observer.activity.mapToLocationDetails(location)
            observer.sessionManager.locationDetails = details
        }
    }
}
