/*
 * Names Remote Config keys and reads several of them through FirebaseRemoteConfig extension
 * properties. Each property wraps its read in try/catch and returns a fixed fallback when the read
 * or conversion throws, so exceptions from the read do not reach callers.
 */
package com.mellefen.utilities

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray

object RcConstants {
    /**
     * Keys of Remote Config parameters; only some of them are read in this object.
     */
    const val REMOTE_USE_CAMERAX_PARAM = "use_camerax_lib"
    const val ON_TRIP_INTERVAL_PARAM = "on_trip_location_update_interval"
    const val OFF_TRIP_INTERVAL_PARAM = "off_trip_location_update_interval"
    const val FIREBASE_SYNC_INTERVAL_PARAM = "firebase_sync_interval"
    const val DRIVER_ACTIVITY_SYNC_INTERVAL_PARAM = "driver_activity_sync_interval"
    const val SYNC_INTERVAL_ENABLED_PARAM = "sync_interval_enabled"

    const val QR_LOGIN_PASSCODE = "qr_login_passcode"
    const val LOCATION_TOPIC_MAX_GROUP = "location_topic_max_group"
    const val PARTNER_APP_SUPPORT_NUMBERS = "partner_app_support_numbers"
    const val KEY_CURRENT_VERSION = "unified_driver_app_force_update_version_code"
    const val KEY_UPDATE_REQUIRED = "unified_driver_app_force_update_required"
    const val KEY_SENTRY_REQUIRED = "unified_driver_app_sentry_required"
    const val LMD_GEOFENCE_RADIUS = "lmd_geofence_radius"
    const val HUB_GEOFENCE_RADIUS = "hub_geofence_radius"
    const val PENNY_DROP_CHECK_COST = "penny_drop_check_cost"
    const val OBRONEX_APK_LINK = "obronex_apk_link"

    /**
     * Both the required flag and the version code must pass; a failed read counts as no update.
     */
    val FirebaseRemoteConfig.forceUpdateAvailable: Boolean
        get() {
            return try {
                val isRequired = this.getBoolean(KEY_UPDATE_REQUIRED)
                // Update is forced only when the remote version code is newer than 268
                isRequired && this.getLong(KEY_CURRENT_VERSION).toInt() > 268
            } catch (e: Exception) {
                false
            }
        }

    /**
     * Returns 0 when the read throws, the same value getLong gives for an unset key.
     */
    val FirebaseRemoteConfig.qrLoginPasscode: Int
        get() {
            return try {
                this.getLong(QR_LOGIN_PASSCODE).toInt()
            } catch (e: Exception) {
                0
            }
        }

    val FirebaseRemoteConfig.lmdGeofenceRadius: Int
        get() {
            return try {
                this.getLong(LMD_GEOFENCE_RADIUS).toInt()
            } catch (e: Exception) {
                0
            }
        }

    /**
     * Returns the remote text unchanged; "3.50" is used only when the read throws.
     */
    val FirebaseRemoteConfig.pennyDropCheckCost: String
        get() {
            return try {
                this.getString(PENNY_DROP_CHECK_COST)
            } catch (e: Exception) {
                "3.50"
            }
        }

    /**
     * Null unless the value starts with "http", so an unset or malformed link yields null.
     */
    val FirebaseRemoteConfig.obronexServiceApkLink: String?
        get() {
            return try {
                val link = this.getString(OBRONEX_APK_LINK)
                link.takeIf { it.startsWith("http") }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * The value must be JSON array text: ["123","456"] gives a list of two strings, an empty array
     * gives an empty list, and any parse error gives null rather than a partial list.
     */
    val FirebaseRemoteConfig.supportNumbers: List<String>?
        get() {
            return try {
                val numberList = arrayListOf<String>()
                val numbers = JSONArray(getString(PARTNER_APP_SUPPORT_NUMBERS))
                val length = numbers.length()
                repeat(length){
                    val number = numbers.getString(it)
                    numberList.add(number)
                }
                numberList
            } catch (e: Exception) {
                null
            }
        }
}
