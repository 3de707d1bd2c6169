package com.mellefen.extension

import com.mellefen.preferences.SessionManager
import java.util.UUID

private const val KEY_APP_UNIQUE_ID = "app_unique_id"

/**
 * A random id made on first use and kept in the session preferences, so it stays the same for
 * this installation until the preferences are cleared.
 */
fun SessionManager.getAppUniqueId(): String {
    val savedId = sharedPreferences.getString(KEY_APP_UNIQUE_ID, null)
    if (!savedId.isNullOrEmpty()) return savedId

    val newId = UUID.randomUUID().toString()
    sharedPreferences.edit().putString(KEY_APP_UNIQUE_ID, newId).apply()
    return newId
}
