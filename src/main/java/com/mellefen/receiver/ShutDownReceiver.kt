/*
 * Records the device's power-off moment: on a standard or quick-boot shutdown broadcast it sends a
 * 'Device Switch Off' event, then stores an ISO shutdown timestamp and the current battery info in
 * SessionManager, the counterparts of what BootReceiver stores at power-on.
 */
package com.mellefen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.extension.getBatteryInfo
import com.mellefen.preferences.SessionManager
import com.mellefen.utilities.DateTimeUtil

/**
 * Invoke when Device Switch Off/ Power Button Pushed.
 */
class ShutDownReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent?) {
    Log.d(TAG, "onReceive -> ${intent?.action}")
    when (intent?.action) {
      // The quick-boot power-off action is matched by its string literal and handled exactly like
      // ACTION_SHUTDOWN.
      Intent.ACTION_SHUTDOWN, "android.intent.action.QUICKBOOT_POWEROFF" -> {
        CleverTapHelper.pushEvent((context.applicationContext as MyApplication), "Device Switch Off")
        val instance = SessionManager.getInstance(context.applicationContext)
        instance?.apply {
          lastShutdownTime = DateTimeUtil.isoDateFormat
          saveBeforeShutdownBattery(context.getBatteryInfo().batteryLevel ?: -1)
        }
      }
    }
  }

  companion object {
    private const val TAG = "ShutDownReceiver"
  }
}
