/*
 * Completion handler for the duty-on job: logs the throwable as an error, or logs success when it
 * is null.
 */
package com.mellefen.service.location

import android.util.Log

internal object LocationServiceOnStartCommandClosure2 : (Throwable?) -> Unit {
	override fun invoke(error: Throwable?) {
		if (error != null) {
			Log.e("LocationService", "Duty On Job Failed!", error)
		} else {
			Log.i("LocationService", "Duty On Job Completed")
		}
	}
}
