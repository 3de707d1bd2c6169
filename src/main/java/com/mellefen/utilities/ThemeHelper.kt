/*
 * Maps a stored theme string to AppCompat's app-wide night mode. "light" and "dark" force it. Any
 * other string, DEFAULT_MODE included, follows the system on Android 10 and later, and battery
 * saver before that.
 */
package com.mellefen.utilities

import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

object ThemeHelper {

    const val DEFAULT_MODE = "default"
    private const val LIGHT_MODE = "light"
    private const val DARK_MODE = "dark"

    fun applyTheme(themePref: String) {

        if (themePref.equals(LIGHT_MODE)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        } else if (themePref.equals(DARK_MODE)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
        }

    }
}
