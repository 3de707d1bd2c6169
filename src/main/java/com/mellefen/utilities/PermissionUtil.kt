/*
 * Context and Activity extensions that check runtime permissions against the granted state and ask
 * the system for them.
 */
package com.mellefen.utilities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * True only when every listed permission is granted; with no arguments it returns true.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    permissions.forEach {
        if (ActivityCompat.checkSelfPermission(
                this, it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

val Context.hasBackgroundLocationPermission: Boolean
    get() {
        // Before Android 10 there is no separate background location permission, so it counts as
        // granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            true
        } else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

/**
 * The user's answer arrives later in the Activity's onRequestPermissionsResult with this
 * requestCode.
 */
fun Activity.requestPermission(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(
        this, permissions, requestCode
    )
}

fun Activity.requestPermission(permission: String, requestCode: Int) {
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
}
