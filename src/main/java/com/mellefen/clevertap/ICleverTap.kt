/*
 * Declares the tracking calls that CleverTapHelper offers, without a context argument: login,
 * profile, FCM token and events.
 */
package com.mellefen.clevertap

interface ICleverTap {
    fun onUserLogin(profile: Map<String, Any>)
    fun pushProfile(profile: Map<String, Any>)
    fun fcmRegistration(fcmId: String)
    fun ctPushEvent(event: String, eventAction: Map<String, Any?>? = null)
}
