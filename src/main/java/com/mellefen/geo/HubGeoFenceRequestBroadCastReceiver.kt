package com.mellefen.geo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Base of [HubGeoFenceReceiver], the receiver of the hub geofence transitions that LocationService
 * registers (an explicit broadcast, so no intent filter). The subclass handles the event and calls
 * super.onReceive first; nothing is shared beyond the receiver itself.
 */
abstract class HubGeoFenceRequestBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
    }
}
