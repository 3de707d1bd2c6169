/*
 * Play services location callback that forwards every LocationResult it receives, unchanged, to
 * the observer's own onLocationResult method.
 */
package com.mellefen.helper.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationObserverLocationCallbackClosure internal constructor(
    private val observer: LocationObserver,
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        observer.onLocationResult(locationResult)
    }
}
