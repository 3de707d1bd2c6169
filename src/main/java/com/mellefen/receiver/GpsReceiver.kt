/*
 * Forwards location-provider change broadcasts to one optional callback, reporting whether
 * location is enabled.
 */
package com.mellefen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager.PROVIDERS_CHANGED_ACTION
import com.mellefen.extension.locationEnabled

/**
 * Receiver to get Gps Connection Changes
 */
class GpsReceiver : BroadcastReceiver() {

  interface GPSConnectionCallback {
    fun connectionChange(locationEnabled: Boolean)
  }

  /**
   * Null until the registering code sets it; broadcasts that arrive before then are dropped.
   */
  var gpsConnectionCallback: GPSConnectionCallback? = null

  override fun onReceive(context: Context?, intent: Intent?) {
    if (PROVIDERS_CHANGED_ACTION == intent?.action) {
      // A null context reports false rather than querying location state.
      gpsConnectionCallback?.connectionChange(context != null && context.locationEnabled)
    }
  }
}
