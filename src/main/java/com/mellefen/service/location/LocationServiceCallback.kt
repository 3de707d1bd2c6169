package com.mellefen.service.location

import android.location.Location
import com.google.gson.JsonObject

/**
 * Useful interface for async callbacks.
 */
interface LocationServiceCallback {
	/**
	 * 	trigger start geofence worker
 	 */
	fun onStartGeofenceWorker(jsonObject: JsonObject, newLocation: Location?)
}
