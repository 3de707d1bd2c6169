/*
 * Zero-argument function object that calls the observer's checkLocationPermission when invoked.
 */
package com.mellefen.helper.location

internal class LocationObserverOnCreateClosure1x1(
    private val observer: LocationObserver,
) : () -> Unit {
    override fun invoke() {
        observer.checkLocationPermission()
    }
}
