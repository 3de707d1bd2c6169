/*
 * Receives hub geofence events and turns enter, exit and other transitions into check-in or
 * check-out requests. Error events are logged and dropped. Mock-location events are not processed;
 * they are reported to CleverTap as mock_geofence_* events instead. For real events, the request
 * id of the first triggering geofence, parsed as a number, is passed to GeofenceWorker, which
 * builds and queues the request. The check-in state in the injected SessionManager decides whether
 * exit and other transitions produce a request at all.
 */
package com.mellefen.geo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.preferences.SessionManager
import com.mellefen.worker.GeofenceWorker
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HubGeoFenceReceiver : Hilt_HubGeoFenceReceiver() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base class performs injection inside onReceive, so sessionManager is
        // usable only after this call.
        super.onReceive(context, intent)
        Log.i(TAG, "onReceive $intent")
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        if (geofencingEvent.hasError()) {
            val errorMessage =
                GeoFenceSetup.getErrorString(context, geofencingEvent.errorCode)
            Log.e(TAG, errorMessage)
            return
        }

        val isMockLocation: Boolean? = geofencingEvent.triggeringLocation?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                it.isMock
            } else {
                @Suppress("DEPRECATION")
                it.isFromMockProvider
            }
        }
        if (isMockLocation == true) {
            val app = context.applicationContext as MyApplication
            // Any transition other than enter or exit, including dwell, is reported as
            // mock_geofence_dwell.
            val geofenceEvent = when (geofencingEvent.geofenceTransition) {
                Geofence.GEOFENCE_TRANSITION_ENTER -> "mock_geofence_entered"
                Geofence.GEOFENCE_TRANSITION_EXIT -> "mock_geofence_exited"
                else -> "mock_geofence_dwell"
            }
            CleverTapHelper.pushEvent(app, geofenceEvent)
            return
        }

        // This value is only logged; the action taken is decided again from the transition further
        // down.
        val checkedIn = when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> true
            Geofence.GEOFENCE_TRANSITION_EXIT -> false
            else -> null
        }

        // When several geofences fire in one event, only the first is acted on.
        val requestId = geofencingEvent.triggeringGeofences?.firstOrNull()?.requestId
        val geoPointLat = geofencingEvent.triggeringLocation?.latitude
        val geoPointLng = geofencingEvent.triggeringLocation?.longitude

        Log.i(
            TAG, """Geofence Data -> 
            | RequestId -> $requestId 
            | CheckedIn -> $checkedIn 
            | GeoPoint -> ($geoPointLat,$geoPointLng)
            | isMockLocation -> $isMockLocation""".trimMargin()
        )

        // With no request id there is nothing to send, so the event is dropped after logging.
        if (requestId.isNullOrEmpty()) return
        // Enter always checks in. Exit checks out only while checked in. Any other transition
        // checks in only while not checked in, so repeated events do not resend the same state.
        when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> startGeofenceWorker(
                context,
                requestId,
                true
            )
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                if (sessionManager.checkInDetails.checkIn) {
                    startGeofenceWorker(context, requestId, false)
                }
            }
            else -> {
                if (!sessionManager.checkInDetails.checkIn) {
                    startGeofenceWorker(context, requestId, true)
                }
            }
        }
    }

    /**
     * The request id must be numeric, e.g. "1042" gives 1042L; otherwise toLong throws
     * NumberFormatException. The id is passed with the check-in flag and the literal "geofence".
     */
    private fun startGeofenceWorker(context: Context, requestId: String, checkedIn: Boolean) {
        val geofenceRequest = GeofenceWorker.getGeofenceJsonObject(
            requestId.toLong(),
            checkedIn,
            "geofence"
        )
        GeofenceWorker.enqueueGeofenceWorker(context, geofenceRequest)
    }

    companion object {
        const val ACTION_UPDATED_YARD_CHECK_EVENT = "net.mellefen.driverapp.YARD_CHECK_EVENT"
        const val TAG = "HubGeofenceReceiver"
        const val REQUEST_CODE = 11
    }
}
