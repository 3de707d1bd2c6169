/*
 * Coroutine block that starts fused location updates for the observer, delivers them to its
 * location callback on the main looper, and logs the outcome.
 */
package com.mellefen.helper.location

import android.os.Looper
import android.util.Log

import kotlinx.coroutines.CoroutineScope

internal class LocationObserverStartLocationUpdatesClosure1x1(
    private val observer: LocationObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The flag makes repeated runs a no-op. It is set before the request, so a failed or
            // thrown request still leaves it true.
            if (!observer.requestingLocationUpdates) {
                observer.requestingLocationUpdates = true

                observer.fusedLocationProviderClient
                    .requestLocationUpdates(
                        LocationObserver.LOCATION_REQUEST,
                        observer.locationCallback,
                        Looper.getMainLooper(),
                    ).addOnCompleteListener { task ->
                        Log.d("LocationObserver", "RequestLocationUpdates -> ${task.isSuccessful} -> ${task.exception}")
                    }
            }
        } catch (e: Exception) {
            Log.e("LocationObserver", "RequestLocationUpdates -> $e")
        }
    }
}
