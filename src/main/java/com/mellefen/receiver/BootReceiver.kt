/*
 * Records the device's power-on moment when boot completes: it sends a 'Device Switch On' event,
 * stores the current battery info and an ISO timestamp in the SessionManager instance, and then
 * enqueues StatusSyncWorker, so both values are written before the worker is queued.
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
import com.mellefen.worker.StatusSyncWorker

/**
 * Invoke when Device Switch On/ Reboot.
 */
class BootReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent?) {
    Log.d(TAG, "onReceive -> ${intent?.action}")
    when (intent?.action) {
      Intent.ACTION_BOOT_COMPLETED -> {
        // Casting the application context to MyApplication throws if the app runs under another
        // Application class.
        CleverTapHelper.pushEvent((context.applicationContext as MyApplication), "Device Switch On")
        val instance = SessionManager.getInstance(context.applicationContext)
        instance?.apply {
          afterOnBattery = context.getBatteryInfo().batteryLevel ?: -1
          lastOnTime = DateTimeUtil.isoDateFormat
        }
        StatusSyncWorker.enqueue(context)
      }
    }
  }

  companion object {
    private const val TAG = "BootReceiver"
  }
}
