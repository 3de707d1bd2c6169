/*
 * Location helpers over Play services and the platform APIs. The fused client gives either a
 * callback flow of fixes or a one-shot suspending read of the last known fix. Fixes convert to
 * LatLng and LocationDetails, and their age and mock state are read in a way that depends on the
 * API level. Geocoder lookups choose the Android 13 listener API or the blocking call on the IO
 * dispatcher, and the public lookups return null on any failure.
 */
package com.mellefen.extension

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.core.location.LocationManagerCompat
import com.mellefen.geo.GeoFenceBroadcastReceiver
import com.mellefen.helper.location.LocationObserver
import com.mellefen.model.device.LocationDetails
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The caller must already hold location permission, because the lint check is only suppressed
 * here.
 */
@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.locationFlow(): Flow<Location> = callbackFlow {
    // After the first result the callback removes its own updates, but the flow is not closed; it
    // ends only when the collector stops or the request fails.
    val callBack = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val lastLocation = locationResult.lastLocation
            try {
                // The result of trySend is ignored, so a fix that cannot be sent is dropped
                // without error.
                lastLocation?.let { trySend(it).isSuccess }
                removeLocationUpdates(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // Callbacks run on the main looper. If the request fails, the flow closes with that exception,
    // which the collector then receives.
    requestLocationUpdates(LocationObserver.LOCATION_REQUEST, callBack, Looper.getMainLooper())
        .addOnFailureListener { e ->
            close(e)
        }
    // awaitClose keeps the producer alive until cancellation and then removes the updates, because
    // callbackFlow fails if its block returns without it.
    awaitClose {
        removeLocationUpdates(callBack)
    }
}


/**
 * Resumes with the cached fix, which may be null when the device has none, or throws the task's
 * failure.
 */
@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.awaitLastLocation(): Location? {
    return suspendCancellableCoroutine { cont ->
        lastLocation.addOnSuccessListener { cont.resume(it, onCancellation = {_, _ , _ -> }) }
            .addOnFailureListener { cont.resumeWithException(it) }
    }
}

val Location.toLatLng get() = LatLng(this.latitude, this.longitude)

/**
 * Only latitude and longitude are set, so time, accuracy and the other fields keep the defaults of
 * a new Location.
 */
fun LatLng.toLocation(provider: String): Location {
    val location = Location(provider)
    location.latitude = this.latitude
    location.longitude = this.longitude
    return location
}

// Age of the fix in milliseconds, measured on the elapsed-realtime clock
val Location.locationAge: Long
    get() {
        // Both clocks are turned into milliseconds before subtracting; for example, 10_500_000_000
        // ns now and 10_000_000_000 ns at the fix give 10500 - 10000 = 500.
        return SystemClock.elapsedRealtimeNanos() / 1_000_000 - elapsedRealtimeNanos / 1_000_000
    }

fun Location.isMockLocation(): Boolean {
    // isMock exists only from API 31 (S), so older devices read the deprecated isFromMockProvider.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        this.isFromMockProvider
    } else {
        this.isMock
    }
}

// Whether the device location setting is switched on
val Context.locationEnabled: Boolean
    get() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // LocationManagerCompat reads the setting on every API level, including those before
        // LocationManager had its own check.
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

fun Context.mapToLocationDetails(location: Location): LocationDetails {
    return LocationDetails(
        mLatitude = location.latitude,
        mLongitude = location.longitude,
        isMockLocation = location.isMockLocation()
    )
}

/**
 * Broadcast to GeoFenceBroadcastReceiver for geofence transitions, carrying extras when given.
 * It is mutable on Android 12+ because Play services adds the event to it; the same request code
 * lets the intent made without extras remove the geofences added with it.
 */
fun Context.geoFencePendingIntent(extras: Bundle? = null): PendingIntent? {
    val intent = Intent(this, GeoFenceBroadcastReceiver::class.java)
    extras?.let { intent.putExtras(it) }
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    // With FLAG_UPDATE_CURRENT, a later call that passes extras replaces the extras held by the
    // existing PendingIntent for this request code.
    return PendingIntent.getBroadcast(this, GeoFenceBroadcastReceiver.GEOFENCE_REQUEST_CODE, intent, flags)
}

// Geocoder lookups: the listener API on Android 13+, the blocking call on the IO dispatcher before
private suspend fun Geocoder.awaitFromLocation(latitude: Double, longitude: Double): List<Address> {
    // Both branches ask for at most one result, so callers receive either an empty list or a list
    // with one entry.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        suspendCancellableCoroutine { cont ->
            getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    cont.resume(addresses)
                }

                override fun onError(errorMessage: String?) {
                    // A null error message still becomes an IOException, so the caller's catch
                    // always receives an exception.
                    cont.resumeWithException(IOException(errorMessage ?: "Geocoder error"))
                }
            })
        }
    } else {
        // The pre-33 call blocks and can return null, which becomes an empty list.
        withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            getFromLocation(latitude, longitude, 1) ?: emptyList()
        }
    }
}

private suspend fun Geocoder.awaitFromLocationName(locationName: String): List<Address> {
    // Uses the same API split, single-result limit and error mapping as the reverse lookup above.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        suspendCancellableCoroutine { cont ->
            getFromLocationName(locationName, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    cont.resume(addresses)
                }

                override fun onError(errorMessage: String?) {
                    cont.resumeWithException(IOException(errorMessage ?: "Geocoder error"))
                }
            })
        }
    } else {
        withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            getFromLocationName(locationName, 1) ?: emptyList()
        }
    }
}

/**
 * First address line found for the coordinates; null when the geocoder has none or fails.
 */
suspend fun Context.awaitAddressByLocation(latitude: Double, longitude: Double): String? {
    return try {
        // Locale.getDefault() makes the geocoder return the address line in the device language.
        Geocoder(this, Locale.getDefault())
            .awaitFromLocation(latitude, longitude)
            .firstOrNull()
            ?.getAddressLine(0)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Coordinates of the first match for the address; null when the address is empty, nothing
 * matches or the geocoder fails.
 */
suspend fun Context.awaitLatLngByAddress(address: String?): LatLng? {
    if (address.isNullOrEmpty()) return null
    return try {
        Geocoder(this, Locale.getDefault())
            .awaitFromLocationName(address)
            .firstOrNull()
            ?.let { LatLng(it.latitude, it.longitude) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
