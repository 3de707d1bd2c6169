/*
 * Coroutine block that hands the Location captured at construction to the observer's saveLocation
 * and ignores the supplied scope.
 */
package com.mellefen.helper.location

import android.location.Location

import kotlinx.coroutines.CoroutineScope

internal class LocationObserverFetchLastLocationClosure3x1(
    private val observer: LocationObserver,
    private val loc: Location,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observer.saveLocation(loc)
    }
}
