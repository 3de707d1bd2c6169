/*
 * Helpers for string maps: one logs a map as JSON text, falling back to its plain text if that
 * throws; the other copies every entry into a Bundle as a string.
 */
package com.mellefen.extension

import android.os.Bundle
import android.util.Log
import org.json.JSONObject

fun Map<String, String>.printLog(tag: String = "Partner") {
    try {
        Log.d(tag, JSONObject(this).toString())
    } catch (e: Exception) {
        Log.e(tag, "Parse Error -> $this")
    }
}

val Map<String, String>.toBundle: Bundle
    get() {
        val bundle = Bundle()
        this.forEach {
            val key = it.key
            val value = it.value
            // Every key and value is logged before it is stored.
            Log.d("FirebaseMessaging", "Payload -> $key -> $value")
            bundle.putString(key, value)
        }
        return bundle
    }
