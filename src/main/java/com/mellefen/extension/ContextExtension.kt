package com.mellefen.extension

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.mellefen.model.device.BatteryInfo
import com.mellefen.model.device.DeviceDetails

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

// Goes through AppCompat, so vector drawables also load on older platform versions
fun Context.getAppCompatDrawable(@DrawableRes drawableRes: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableRes)

// Colour value of a theme attribute, e.g. colorPrimary
@ColorInt
fun Context.getAttributeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.isInternetConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun Context.isAirplaneModeOn(): Boolean =
    Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

fun Context.isNightMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

// getRunningServices only reports this app's own services, which is all that is asked here
@Suppress("DEPRECATION")
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.getRunningServices(Int.MAX_VALUE).any {
        it.service.className == serviceClass.name
    }
}

val Context.hasFlash: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

/**
 * Copies the text as plain text; the callback gets false when there is no text or the clipboard
 * refuses it.
 */
fun Context.copyToClipboard(text: String?, callback: (isSuccess: Boolean) -> Unit) {
    val isSuccess = if (text.isNullOrEmpty()) {
        false
    } else {
        try {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    callback(isSuccess)
}

/**
 * Asks every home-screen widget of this app to refresh, by sending each provider the
 * APPWIDGET_UPDATE broadcast with its widget ids.
 */
fun Context.updateWidget() {
    val appWidgetManager = AppWidgetManager.getInstance(this) ?: return
    appWidgetManager.installedProviders
        .filter { it.provider.packageName == packageName }
        .forEach { providerInfo ->
            val widgetIds = appWidgetManager.getAppWidgetIds(providerInfo.provider)
            if (widgetIds.isNotEmpty()) {
                val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                intent.component = providerInfo.provider
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                sendBroadcast(intent)
            }
        }
}

/**
 * Level (in percent), charging state and charger type, read from the sticky battery broadcast.
 * The plug/unplug and low/okay times are not known here and stay null.
 */
fun Context.getBatteryInfo(): BatteryInfo {
    val batteryStatus: Intent? = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
    val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
    val batteryLevel = if (level >= 0 && scale > 0) level * 100 / scale else null

    val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL

    val chargingMode = when (batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
        BatteryManager.BATTERY_PLUGGED_USB -> "USB"
        BatteryManager.BATTERY_PLUGGED_AC -> "AC"
        BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
        else -> null
    }

    return BatteryInfo(
        batteryLevel = batteryLevel,
        chargingMode = chargingMode,
        chargingStatus = isCharging
    )
}

/**
 * OS version, this app's version, device name and SIM operator. The IMEI is not readable by
 * apps on current Android versions and is left null.
 */
fun Context.getDeviceDetails(): DeviceDetails {
    val packageInfo = try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    return DeviceDetails(
        osVersion = Build.VERSION.RELEASE,
        appVersionCode = packageInfo?.let { PackageInfoCompat.getLongVersionCode(it).toInt() },
        appVersionName = packageInfo?.versionName,
        deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
        simNetwork = telephonyManager?.networkOperatorName
    )
}
