/*
 * Completion handler for an update-location job: logs the outcome, broadcasts the location if the
 * shared flag is true, then syncs to MQTT.
 */
package com.mellefen.service.location

import android.location.Location
import android.util.Log
import java.util.concurrent.atomic.AtomicReference

internal class LocationServiceUpdateLocationClosure2(
	private val filteredLocation: AtomicReference<Boolean?>,
	private val service: LocationService,
	private val newLocation: Location
) : (Throwable?) -> Unit {
	override fun invoke(error: Throwable?) {
		if (error != null) {
			Log.e("LocationService", "Update Location Job Failed!", error)
		} else {
			Log.i("LocationService", "Update Location Job Completed")
		}
		// A null flag counts the same as false, so no broadcast is sent.
		if (filteredLocation.get() == true) {
			service.sendFilterLocationBroadcast(newLocation)
		} else {
			Log.i("LocationService", "Invalid Location")
		}

		service.serviceController.syncLocationToMQTT()

	}
}
