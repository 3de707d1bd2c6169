/*
 * Forwards user logins and events to Firebase Analytics through a stateless singleton. Each call
 * fetches the FirebaseAnalytics instance for the given Application, and any Exception thrown while
 * logging is caught and printed, so it does not reach the caller.
 */
package com.mellefen.clevertap

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

object AnalyticsHelper {

    const val TAG = "AnalyticsHelper"



    fun onUserLogin(application: Application, profileInfo: Map<String, Any>) {
        try {
            val userName = profileInfo["Identity"].toString()
            Log.i(TAG, "onUserLogin - $userName")
            FirebaseAnalytics.getInstance(application).apply {
                setUserId(userName)
                // Every profile entry, Identity included, is also stored as a user property by its
                // toString form, so a value of 5 is stored as "5".
                profileInfo.forEach { (key, value) ->
                    setUserProperty(key, value.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pushEvent(
        application: Application,
        eventName: String, eventAction: Map<String, Any?>? = null
    ) {
        try {
            // A null map and an empty map both take the else branch and log the event with no
            // parameters.
            if ((eventAction?.size ?: 0) > 0) {
                FirebaseAnalytics.getInstance(application).run {

                    val bundle = ParametersBuilder().also {
                        eventAction?.forEach { entry ->
                            val value = entry.value
                            // Strings, Longs, Doubles and Bundles keep their type. Any other value
                            // is sent as a string, so an Int 3 is sent as "3", because a boxed Int
                            // is not a Long.
                            when (value) {
                                is String -> it.param(entry.key, value)
                                is Long -> it.param(entry.key, value)
                                is Double -> it.param(entry.key, value)
                                is Bundle -> it.param(entry.key, value)
                                is Array<*> -> it.param(entry.key, value as Array<Bundle>)
                                else -> it.param(entry.key, value.toString())
                            }
                        }
                    }.bundle

                    logEvent(eventName, bundle)
                }
            } else
                FirebaseAnalytics.getInstance(application).logEvent(eventName, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
