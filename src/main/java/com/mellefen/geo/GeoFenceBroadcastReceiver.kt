/*
 * Handles geofence broadcasts for trip arrival. It drops error events, mock-location fixes and any
 * transition other than enter. It allows one arrival per session by checking and then setting a
 * flag in SessionManager. It then builds an arrival_notification JSON from the intent extras, with
 * the trip id and, when non-zero, the order id, and hands it to GeofenceWorker for background
 * delivery.
 */
package com.mellefen.geo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.mellefen.preferences.SessionManager
import com.mellefen.worker.GeofenceWorker
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.JsonObject

class GeoFenceBroadcastReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "GeoFenceReceiver"
        const val GEOFENCE_REQUEST_CODE = 13
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A null event is ignored, and an event with an error is only logged, using text from
        // GeoFenceSetup.
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        if (geofencingEvent.hasError()) {
            val errorMessage =
                GeoFenceSetup.getErrorString(context, geofencingEvent.errorCode)
            Log.e(TAG, errorMessage)
            return
        }

        // The value is null when the event has no triggering location, and then the event is not
        // treated as mock. API 31 and later use isMock; older releases use the deprecated
        // isFromMockProvider.
        val isMockLocation: Boolean? = geofencingEvent.triggeringLocation?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                it.isMock
            } else {
                @Suppress("DEPRECATION")
                it.isFromMockProvider
            }
        }

        if (isMockLocation == true) return

        // Exit and dwell return here, so transitionType is true past this point.
        val transitionType: Boolean = when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> true
            else -> return
        }

        val sessionManager = SessionManager.getInstance(context.applicationContext)

        // geoFenceAdded acts as a once-only latch: after the first accepted arrival, later enter
        // events are dropped until it is set back to false, as GeoFenceSetup.removeGeoFence does.
        if (!transitionType || sessionManager.geoFenceAdded == true) return

        // The flag is set before the extras are read, so an intent without extras still uses up
        // the single arrival.
        sessionManager.geoFenceAdded = true

        val extras = intent.extras ?: return

        val geofenceArrivalReqJson = JsonObject().apply {
            // Bundle.getLong returns 0 for a missing key, so a missing trip_id is sent as "0". Ids
            // are sent as strings, e.g. 4521L becomes "4521".
            addProperty("trip_id", "${extras.getLong("trip_id")}")
            // order_id is left out of the JSON when it is absent or zero.
            extras.getLong("order_id").takeUnless { it == 0L }?.let {
                addProperty("order_id", "$it")
            }
        }

        val geofenceRequest = JsonObject().apply {
            addProperty("request_type", "arrival_notification")
            add("arrival_request", geofenceArrivalReqJson)
        }

        GeofenceWorker.enqueueGeofenceWorker(context, geofenceRequest)
    }
}
