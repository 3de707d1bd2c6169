/*
 * Success listener for geofence removal; it ignores the Void result and only logs.
 */
package com.mellefen.service.location

import android.util.Log

internal object LocationServiceRemoveGeofenceClosure : (Void?) -> Unit {
	override fun invoke(result: Void?) {
		Log.i("LocationService", "Geofence Removed...")
	}
}
