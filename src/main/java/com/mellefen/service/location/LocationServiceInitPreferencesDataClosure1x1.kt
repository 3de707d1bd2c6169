/*
 * Copies session settings into the location service and its controller: the user name into a
 * shared LocationService field, an optional Sentry transaction, the on-trip and off-trip location
 * intervals and, last, the trip id from the controller's trip preference.
 */
package com.mellefen.service.location

import android.util.Log
import com.mellefen.preferences.SessionManager
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the session and trip preferences into the service and its controller.
 */
internal class LocationServiceInitPreferencesDataClosure1x1(
	private val service: LocationService
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {

		Log.i("LocationService", "initPreferencesData Started...")

		val sessionManager: SessionManager = service.serviceController.sessionManager

		LocationService.USER_NAME = sessionManager.userName

		// isSentryEnabled is nullable here; a null value makes !! throw, so none of the later
		// settings get loaded.
		if (sessionManager.isSentryEnabled!!) {
			service.transaction = Sentry.startTransaction("BackgroundService", "BG Service")
		}

		service.onTripLocationInterval = sessionManager.onTripLocationInterval
		service.serviceController.onTripLocationInterval = service.onTripLocationInterval

		service.offTripLocationInterval = sessionManager.offTripLocationInterval
		service.serviceController.invalidatePreferences()


		service.tripId = service.serviceController.tripPreference.tripId

		Log.i("LocationService", "initPreferencesData End...")

	}
}
