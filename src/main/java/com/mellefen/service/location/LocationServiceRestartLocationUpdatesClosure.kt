/*
 * Completion handler for the location-update restart job: it logs on failure and does nothing on
 * success.
 */
package com.mellefen.service.location

import android.util.Log

internal object LocationServiceRestartLocationUpdatesClosure : (Throwable?) -> Unit {
	override fun invoke(error: Throwable?) {
		if (error != null) {
			Log.e("LocationService", "Update Request Location Job Failed!", error)
		}
	}
}
