package com.mellefen.extension

import android.annotation.SuppressLint
import android.location.Location
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import com.mellefen.helper.location.LocationObserver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.locationFlow(): Flow<Location> = callbackFlow {
    val callBack = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val lastLocation = locationResult.lastLocation
            try {
                lastLocation?.let { trySend(it).isSuccess }
                removeLocationUpdates(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    requestLocationUpdates(LocationObserver.LOCATION_REQUEST, callBack, Looper.getMainLooper())
        .addOnFailureListener { e ->
            close(e)
        }
    awaitClose {
        removeLocationUpdates(callBack)
    }
}


@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.awaitLastLocation(): Location? {
    return suspendCancellableCoroutine { cont ->
        lastLocation.addOnSuccessListener { cont.resume(it, onCancellation = {_, _ , _ -> }) }
            .addOnFailureListener { cont.resumeWithException(it) }
    }
}

val Location.toLatLng get() = LatLng(this.latitude, this.longitude)

fun LatLng.toLocation(provider: String): Location {
    val location = Location(provider)
    location.latitude = this.latitude
    location.longitude = this.longitude
    return location
}

// Age of the fix in milliseconds, measured on the elapsed-realtime clock
val Location.locationAge: Long
    get() {
        return SystemClock.elapsedRealtimeNanos() / 1_000_000 - elapsedRealtimeNanos / 1_000_000
    }

fun Location.isMockLocation(): Boolean {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        this.isFromMockProvider
    } else {
        this.isMock
    }
}
