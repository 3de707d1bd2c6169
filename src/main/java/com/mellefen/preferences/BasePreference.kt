/*
 * Wraps one private SharedPreferences file, opened by name at construction, with helpers that save
 * and read timestamps, JSON-encoded lists and string sets, and list or remove entries. Lists pass
 * through the shared Gson instance. Expiry checks read the millisecond value that
 * saveUpdatedTimeInMillis stored under the same key.
 */
package com.mellefen.preferences

import android.content.Context
import android.content.SharedPreferences
import com.mellefen.model.KeyValue
import com.mellefen.utilities.DateTimeUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.concurrent.TimeUnit

abstract class BasePreference(protected val context: Context, prefName: String) {

    /**
     * Special float values are enabled so that NaN or infinite numbers in saved lists serialize
     * instead of throwing.
     */
    protected val gson: Gson = GsonBuilder().serializeSpecialFloatingPointValues().create()
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)


    open fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    fun saveUpdatedTimeInMillis(key: String) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, Calendar.getInstance().time.time)
        editor.apply()
    }

    fun isUpdatedTimeExpired(key: String, expireInMin: Int = 15): Boolean {
        val lastTsInMillis = sharedPreferences.getLong(key, 0)
        // A missing key reads as 0, so a time never saved counts as expired.
        if (lastTsInMillis == 0L)
            return true

        val differenceInMillis = Calendar.getInstance().time.time - lastTsInMillis
        // toMinutes truncates: 899,999 ms gives 14, which is not expired under the default 15,
        // while 900,000 ms gives 15, which is expired.
        val differenceInMin = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis)
        return differenceInMin >= expireInMin
    }

    fun saveStringList(key: String, list: List<String>) {
        val editor = sharedPreferences.edit()
        editor.putString(key, gson.toJson(list))
        editor.apply()
    }

    fun getSavedStringList(key: String): List<String>? {
        var list: List<String>? = null
        try {
            val data: String? = sharedPreferences.getString(key, null)
            // Only text that starts with "[" and ends with "]" is parsed; anything else, or a
            // parse error, returns null.
            if (data?.isNotEmpty() == true && data.startsWith("[") && data.endsWith("]")) {
                val type = object : TypeToken<List<String>>() { }.type
                list = gson.fromJson(data, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun saveStringSet(key: String, valueSet: Set<String>) {
        val editor = sharedPreferences.edit()
        editor.putStringSet(key, valueSet)
        editor.apply()
    }

    fun getSavedStringSet(key: String): Set<String>? {
        return sharedPreferences.getStringSet(key, null)
    }

    fun setDateTimeByKey(key: String, dateTime: String? = null) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Without a given value, the current time is stored in this pattern.
        val defaultDateTime = dateTime ?: DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
        editor.putString(key, defaultDateTime)
        // commit writes synchronously, unlike the apply calls in the other setters.
        editor.commit()
    }

    fun <T> saveList(key: String, list: List<T>) {
        val json: String = gson.toJson(list)
        with(sharedPreferences.edit()) {
            putString(key, json)
            apply()
        }
    }

    fun getAllKeyValues(): List<KeyValue> {
        val preferences: Map<String, *> = sharedPreferences.all
        val list: MutableList<KeyValue> = ArrayList(preferences.size)

        for ((key, value) in preferences) {
            // Each value is kept only as its toString text.
            list.add(KeyValue(key, value.toString()))
        }

        return list
    }

    fun removeKeyValue(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
