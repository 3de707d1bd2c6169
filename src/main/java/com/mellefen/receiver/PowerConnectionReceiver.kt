/*
 * Stores an ISO timestamp in SessionManager each time a charger is connected or disconnected; each
 * event overwrites its own field, so only the latest plug and unplug times are kept, and any other
 * action is ignored.
 */
package com.mellefen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mellefen.preferences.SessionManager
import com.mellefen.utilities.DateTimeUtil

/**
 * Invoke when Charger connect/disconnect.
 */
class PowerConnectionReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent?) {
    Log.d(TAG, "onReceive -> ${intent?.action}")
    // The instance is fetched before the action check, so the lookup runs for every broadcast.
    val sessionManager = SessionManager.getInstance(context.applicationContext)
    when (intent?.action) {
      Intent.ACTION_POWER_CONNECTED -> {
        sessionManager.lastPluggedTime = DateTimeUtil.isoDateFormat
      }
      Intent.ACTION_POWER_DISCONNECTED -> {
        sessionManager.lastUnPluggedTime = DateTimeUtil.isoDateFormat
      }
    }
  }

  companion object {
    private const val TAG = "PowerConnectionReceiver"
  }
}
