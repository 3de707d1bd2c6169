/*
 * Helpers around the Play Services geofencing API: they build a single-fence request, tear down
 * the registered fence, and turn geofence status codes into readable messages. removeGeoFence
 * clears the trip preference flag and the SessionManager arrival flag. It then asks the
 * GeofencingClient to drop the fences tied to the shared geofence PendingIntent, after which
 * GeoFenceBroadcastReceiver can accept a new arrival. The two getErrorString overloads chain: an
 * exception is unwrapped to its status code, and the code is mapped to a string resource or the
 * library's name for it.
 */
package com.mellefen.geo

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.mellefen.R
import com.mellefen.extension.geoFencePendingIntent
import com.mellefen.preferences.SessionManager
import com.mellefen.preferences.TripPreference
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.TimeUnit

object GeoFenceSetup {
    /**
     * Work is done only when the trip preference says a fence was added. If geoFenceAdded is null,
     * the !! throws; a null PendingIntent throws the same way. In both cases the exception is
     * caught and printed.
     */
    fun removeGeoFence(context: Context, tripPreferences: TripPreference) {
        try {
            if (tripPreferences.geoFenceAdded!!) {
                // Both flags are cleared before the asynchronous removal, so they read as removed
                // even if removeGeofences later fails. The result of the removal is only logged.
                tripPreferences.geoFenceAdded = null
                SessionManager.getInstance(context).geoFenceAdded = false
                val geofencingClient = LocationServices.getGeofencingClient(context)
                // Removing by PendingIntent drops every geofence registered with that intent, not
                // only one request id.
                geofencingClient
                    .removeGeofences(context.geoFencePendingIntent()!!)
                    .addOnCompleteListener {
                        Log.d(
                            "TripFragment",
                            "Geofence Removed ${it.isSuccessful} -> ${it.exception}"
                        )
                    }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Builds a 1000 m circular fence that fires only on enter and expires after 12 hours
     * (43,200,000 ms). INITIAL_TRIGGER_ENTER makes it fire at once if the device is already inside
     * when the fence is added.
     */
    fun populateGeoFenceList(requestId: String, latLng: LatLng): GeofencingRequest {
        val geofence = Geofence.Builder()
            .setRequestId(requestId)
            .setCircularRegion(
                latLng.latitude,
                latLng.longitude,
                1000f
            )
            .setExpirationDuration(TimeUnit.HOURS.toMillis(12))
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .build()

        return GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()
    }

    /**
     * Only an ApiException carries a status code; any other exception gets the generic
     * unknown-error text.
     */
    fun getErrorString(context: Context, e: Exception): String {
        return if (e is ApiException) {
            getErrorString(context, e.statusCode)
        } else {
            context.resources.getString(R.string.geofence_unknown_error)
        }
    }

    fun getErrorString(context: Context, errorCode: Int): String {
        val mResources: Resources = context.resources

        // Three codes get app strings. Any other code falls back to getStatusCodeString, which
        // gives the library's name for the code rather than a localized message.
        return when (errorCode) {
            GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> mResources.getString(
                R.string.geofence_not_available
            )
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> mResources.getString(
                R.string.geofence_too_many_geofences
            )
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> mResources.getString(
                R.string.geofence_too_many_pending_intents
            )
            else -> GeofenceStatusCodes.getStatusCodeString(errorCode)
        }
    }
}
