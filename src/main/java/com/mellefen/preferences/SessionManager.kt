/*
 * A singleton over one SharedPreferences file holding login state, the profile saved as JSON,
 * device and trip values, and remote config numbers with defaults. Objects are stored with
 * gson.toJson and parsed again on every read, so each object getter returns a new copy, and edits
 * to that copy are not stored. saveDriverCredentials or saveVendorCredentials start a session, and
 * removeDriverCredentials or removeVendorCredentials end it. saveRemoteConfigData fills the values
 * that the interval and radius getters read.
 */
package com.mellefen.preferences

import android.content.Context
import com.mellefen.R
import com.mellefen.model.CheckInResponse
import com.mellefen.model.device.LocationDetails
import com.mellefen.model.language.LanguageModel
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.utilities.Constants
import com.mellefen.utilities.RcConstants
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Preferences holding the logged in user, the app settings and the values taken from remote config.
 */
class SessionManager private constructor(context: Context) : BasePreference(context, PREF_NAME) {

    /**
     * Reads 0 when no user is logged in, because removeCredentials clears the key.
     */
    val userId: Long
        get() = sharedPreferences.getLong(PREF_USER_ID, 0)

    val userName: String?
        get() = sharedPreferences.getString(PREF_USER_NAME, null)

    val token: String?
        get() = sharedPreferences.getString(PREF_TOKEN, null)

    /**
     * saveCredentials sets this together with isVendorLoggedIn, so after a login exactly one of
     * the two is true; after logout both read false.
     */
    val isDriverLoggedIn: Boolean
        get() = sharedPreferences.getBoolean(PREF_IS_DRIVER_LOGGED_IN, false)

    val isVendorLoggedIn: Boolean
        get() = sharedPreferences.getBoolean(PREF_IS_VENDOR_LOGGED_IN, false)

    /**
     * Parsed again on each read; a malformed stored string makes gson.fromJson throw rather than
     * return null.
     */
    val driverDetails: DriverDetail?
        get() = sharedPreferences.getString(PREF_DRIVER_DETAILS, null)?.let { gson.fromJson(it, DriverDetail::class.java) }

    val foDetails: FleetOwnerDetail?
        get() = sharedPreferences.getString(PREF_FO_DETAILS, null)?.let { gson.fromJson(it, FleetOwnerDetail::class.java) }

    /**
     * Null when no driver details are saved.
     */
    val firebaseEndPoint: String?
        get() = driverDetails?.firebaseEndPoint

    /**
     * Kept across logout, because removeCredentials does not clear it; the same holds for
     * savedFleetOwnerNumber.
     */
    var savedDriverNumber: String?
        get() = sharedPreferences.getString(PREF_SAVED_DRIVER_NUMBER, null)
        set(value) = sharedPreferences.edit().putString(PREF_SAVED_DRIVER_NUMBER, value).apply()

    var savedFleetOwnerNumber: String?
        get() = sharedPreferences.getString(PREF_SAVED_FO_NUMBER, null)
        set(value) = sharedPreferences.edit().putString(PREF_SAVED_FO_NUMBER, value).apply()

    /**
     * Cleared on logout along with isFcmRegistered, so both read false for the next user.
     */
    var isOnline: Boolean
        get() = sharedPreferences.getBoolean(PREF_IS_ONLINE, false)
        set(value) = sharedPreferences.edit().putBoolean(PREF_IS_ONLINE, value).apply()

    var isFcmRegistered: Boolean
        get() = sharedPreferences.getBoolean(PREF_IS_FCM_REGISTERED, false)
        set(value) = sharedPreferences.edit().putBoolean(PREF_IS_FCM_REGISTERED, value).apply()

    /**
     * The getter never returns null: a missing key reads false, and the setter stores null as
     * false.
     */
    var isSignedUp: Boolean?
        get() = sharedPreferences.getBoolean(PREF_IS_SIGNED_UP, false)
        set(value) = sharedPreferences.edit().putBoolean(PREF_IS_SIGNED_UP, value == true).apply()

    /**
     * Setting null removes the key, because SharedPreferences treats putting a null string as a
     * remove; baseUrl then falls back to the resource.
     */
    var customBaseUrl: String?
        get() = sharedPreferences.getString(PREF_CUSTOM_BASE_URL, null)
        set(value) = sharedPreferences.edit().putString(PREF_CUSTOM_BASE_URL, value).apply()

    /** The backend: the custom base URL that the config dialog sets, else R.string.base_url. */
    val baseUrl: String
        get() = customBaseUrl ?: context.getString(R.string.base_url)

    /**
     * Reads 0 until a trip id is saved, and logout leaves it in place.
     */
    var previousTripId: Long
        get() = sharedPreferences.getLong(PREF_PREVIOUS_TRIP_ID, 0)
        set(value) = sharedPreferences.edit().putLong(PREF_PREVIOUS_TRIP_ID, value).apply()

    var lastTripAlertTime: Long
        get() = sharedPreferences.getLong(PREF_LAST_TRIP_ALERT_TIME, 0)
        set(value) = sharedPreferences.edit().putLong(PREF_LAST_TRIP_ALERT_TIME, value).apply()

    /**
     * Stored under geo_fence_arrival_sent, so renaming the property keeps old values but changing
     * that key would lose them. As with isSignedUp, null is stored as false.
     */
    var geoFenceAdded: Boolean?
        get() = sharedPreferences.getBoolean(PREF_GEO_FENCE_ADDED, false)
        set(value) = sharedPreferences.edit().putBoolean(PREF_GEO_FENCE_ADDED, value == true).apply()

    /**
     * Read-only here; saveLanguage writes it. A missing or unknown code falls back to the first
     * available language.
     */
    val selectedLanguage: LanguageModel
        get() = readLanguage(PREF_LANGUAGE)

    /**
     * Only languageCode is stored, and reading rebuilds the model by matching that code against
     * getAvailableLanguages.
     */
    var selectedInAppLanguage: LanguageModel
        get() = readLanguage(PREF_IN_APP_LANGUAGE)
        set(value) = sharedPreferences.edit().putString(PREF_IN_APP_LANGUAGE, value.languageCode).apply()

    /**
     * Null clears the stored value; any other object is stored as JSON.
     */
    var locationDetails: LocationDetails?
        get() = sharedPreferences.getString(PREF_LOCATION_DETAILS, null)?.let { gson.fromJson(it, LocationDetails::class.java) }
        set(value) = sharedPreferences.edit().putString(PREF_LOCATION_DETAILS, value?.let { gson.toJson(it) }).apply()

    /**
     * Parses the stored JSON and serializes it again, so this is null when nothing is stored.
     */
    val locationDetailsAsJson: String?
        get() = locationDetails?.let { gson.toJson(it) }

    /**
     * Never null: when nothing is stored it returns a new, empty CheckInResponse.
     */
    val checkInDetails: CheckInResponse
        get() = sharedPreferences.getString(PREF_CHECK_IN_DETAILS, null)?.let { gson.fromJson(it, CheckInResponse::class.java) }
            ?: CheckInResponse()

    /**
     * An empty list when nothing is stored; this class only reads and clears the key.
     */
    val reportingHubs: List<DutyStatusResponse.HubDetail>
        get() = sharedPreferences.getString(PREF_REPORTING_HUBS, null)?.let {
            // Gson needs the full generic type here; with only List as the class it would build
            // maps instead of HubDetail items.
            gson.fromJson<List<DutyStatusResponse.HubDetail>>(it, SessionManagerGetReportingHubsTypeTokenClosure().type)
        } ?: emptyList()

    // Device power events, sent with the device status
    var lastShutdownTime: String?
        get() = sharedPreferences.getString(PREF_LAST_SHUTDOWN_TIME, null)
        set(value) = sharedPreferences.edit().putString(PREF_LAST_SHUTDOWN_TIME, value).apply()

    var lastOnTime: String?
        get() = sharedPreferences.getString(PREF_LAST_ON_TIME, null)
        set(value) = sharedPreferences.edit().putString(PREF_LAST_ON_TIME, value).apply()

    var lastPluggedTime: String?
        get() = sharedPreferences.getString(PREF_LAST_PLUGGED_TIME, null)
        set(value) = sharedPreferences.edit().putString(PREF_LAST_PLUGGED_TIME, value).apply()

    var lastUnPluggedTime: String?
        get() = sharedPreferences.getString(PREF_LAST_UNPLUGGED_TIME, null)
        set(value) = sharedPreferences.edit().putString(PREF_LAST_UNPLUGGED_TIME, value).apply()

    /**
     * Reads -1 until saveBeforeShutdownBattery stores a level; the property has no setter of its
     * own.
     */
    val beforeShutdownBattery: Int
        get() = sharedPreferences.getInt(PREF_BEFORE_SHUTDOWN_BATTERY, -1)

    /**
     * Reads -1 until set, like beforeShutdownBattery.
     */
    var afterOnBattery: Int
        get() = sharedPreferences.getInt(PREF_AFTER_ON_BATTERY, -1)
        set(value) = sharedPreferences.edit().putInt(PREF_AFTER_ON_BATTERY, value).apply()

    // Values from remote config (saveRemoteConfigData)
    val isSentryEnabled: Boolean?
        get() = sharedPreferences.getBoolean(RcConstants.KEY_SENTRY_REQUIRED, false)

    /**
     * Falls back to DEFAULT_ON_TRIP_LOCATION_INTERVAL, 30000, whenever saveRemoteConfigData has
     * removed the key or never written it.
     */
    val onTripLocationInterval: Long
        get() = sharedPreferences.getLong(RcConstants.ON_TRIP_INTERVAL_PARAM, DEFAULT_ON_TRIP_LOCATION_INTERVAL)

    val offTripLocationInterval: Long
        get() = sharedPreferences.getLong(RcConstants.OFF_TRIP_INTERVAL_PARAM, DEFAULT_OFF_TRIP_LOCATION_INTERVAL)

    /**
     * The default is 20, and saveRemoteConfigData only ever overwrites it with a positive value.
     */
    val locationTopicMaxGroup: Int
        get() = sharedPreferences.getInt(RcConstants.LOCATION_TOPIC_MAX_GROUP, DEFAULT_LOCATION_MAX_GROUP)

    val lmdGeofenceRadius: Long
        get() = sharedPreferences.getLong(RcConstants.LMD_GEOFENCE_RADIUS, Constants.DEFAULT_LMD_GEOFENCE_RADIUS)

    /**
     * putPositiveLong stores the radius as a Long and it is turned into a Float here, so the
     * radius is always a whole number.
     */
    val hubGeofenceRadius: Float
        get() = sharedPreferences.getLong(RcConstants.HUB_GEOFENCE_RADIUS, Constants.HUB_GEOFENCE_RADIUS_IN_METERS).toFloat()

    /**
     * Returns to the 60000 default when remote config turns sync intervals off, because
     * saveRemoteConfigData then removes the key.
     */
    fun getDriverActivitySyncInterval(): Long =
        sharedPreferences.getLong(RcConstants.DRIVER_ACTIVITY_SYNC_INTERVAL_PARAM, DEFAULT_DRIVER_ACTIVITY_SYNC_INTERVAL)

    fun getFirebaseSyncInterval(): Long =
        sharedPreferences.getLong(RcConstants.FIREBASE_SYNC_INTERVAL_PARAM, DEFAULT_FIREBASE_SYNC_INTERVAL)

    fun saveBeforeShutdownBattery(batteryLevel: Int) {
        sharedPreferences.edit().putInt(PREF_BEFORE_SHUTDOWN_BATTERY, batteryLevel).apply()
    }

    /**
     * Logs in a driver: stores the id, name and token, saves the full details as JSON, and marks
     * the driver role.
     */
    fun saveDriverCredentials(driverDetail: DriverDetail) = saveCredentials(
        driverDetail.id, driverDetail.name, driverDetail.token, isDriver = true, PREF_DRIVER_DETAILS, gson.toJson(driverDetail)
    )

    fun saveVendorCredentials(fleetOwnerDetail: FleetOwnerDetail) = saveCredentials(
        fleetOwnerDetail.id, fleetOwnerDetail.name, fleetOwnerDetail.token, isDriver = false, PREF_FO_DETAILS, gson.toJson(fleetOwnerDetail)
    )

    /**
     * commit writes synchronously, so the login is saved before this returns, unlike the apply
     * used elsewhere in this class.
     */
    private fun saveCredentials(id: Long, name: String?, token: String?, isDriver: Boolean, detailsKey: String, details: String) {
        with(sharedPreferences.edit()) {
            putLong(PREF_USER_ID, id)
            putString(PREF_USER_NAME, name)
            putString(PREF_TOKEN, token)
            putBoolean(PREF_IS_DRIVER_LOGGED_IN, isDriver)
            putBoolean(PREF_IS_VENDOR_LOGGED_IN, !isDriver)
            putString(detailsKey, details)
            commit()
        }
    }

    /** Keeps the profile that the server sent; the login token stays as it is. */
    fun saveUserDetails(userDetail: UserDetail) {
        // The user id and login flags are also left untouched, and apply writes in the background.
        with(sharedPreferences.edit()) {
            when (userDetail) {
                is UserDetail.Driver -> {
                    putString(PREF_USER_NAME, userDetail.driver.name)
                    putString(PREF_DRIVER_DETAILS, gson.toJson(userDetail.driver))
                }
                is UserDetail.FleetOwner -> {
                    putString(PREF_USER_NAME, userDetail.fleetOwner.name)
                    putString(PREF_FO_DETAILS, gson.toJson(userDetail.fleetOwner))
                }
            }
            apply()
        }
    }

    fun removeDriverCredentials() = removeCredentials(PREF_DRIVER_DETAILS)

    fun removeVendorCredentials() = removeCredentials(PREF_FO_DETAILS)

    /**
     * Ends the session by clearing the identity, token, both role flags, the online and FCM flags,
     * the check-in, the reporting hubs and the given role's details. The other role's details,
     * saved phone numbers, base URL, languages, location, trip values, power events and remote
     * config values remain.
     */
    private fun removeCredentials(detailsKey: String) {
        with(sharedPreferences.edit()) {
            remove(PREF_USER_ID)
            remove(PREF_USER_NAME)
            remove(PREF_TOKEN)
            remove(PREF_IS_DRIVER_LOGGED_IN)
            remove(PREF_IS_VENDOR_LOGGED_IN)
            remove(PREF_IS_ONLINE)
            remove(PREF_IS_FCM_REGISTERED)
            remove(PREF_CHECK_IN_DETAILS)
            remove(PREF_REPORTING_HUBS)
            remove(detailsKey)
            commit()
        }
    }

    /**
     * Overwrites the whole stored check-in, which is read back through checkInDetails.
     */
    fun saveCheckInDetails(checkInResponse: CheckInResponse) {
        sharedPreferences.edit().putString(PREF_CHECK_IN_DETAILS, gson.toJson(checkInResponse)).apply()
    }

    fun saveLanguage(languageModel: LanguageModel) {
        sharedPreferences.edit().putString(PREF_LANGUAGE, languageModel.languageCode).apply()
    }

    /**
     * A missing or unmatched code gives the first available language; first() throws if that list
     * is empty.
     */
    private fun readLanguage(key: String): LanguageModel {
        val code = sharedPreferences.getString(key, null)
        val languages = LanguageModel.getAvailableLanguages()
        return languages.firstOrNull { it.languageCode == code } ?: languages.first()
    }

    /** A tutorial is shown once: saveTutorialTime marks it as seen. */
    fun tutorialShown(key: String): Boolean = sharedPreferences.getLong(key, 0) != 0L

    /**
     * tutorialShown treats any non-zero Long stored under the same key as seen.
     */
    fun saveTutorialTime(key: String) = saveUpdatedTimeInMillis(key)

    companion object {

        // Marked volatile and checked twice in getInstance, so every thread sees one fully built
        // instance.
        @Volatile
        private var INSTANCE: SessionManager? = null

        // The name of the preferences file; changing it, or any key below, would leave stored
        // values unread.
        private const val PREF_NAME = "net.mellefen.driverapp.session_pref"

        private const val PREF_USER_ID = "user_id"
        private const val PREF_USER_NAME = "user_name"
        private const val PREF_TOKEN = "token"
        private const val PREF_IS_DRIVER_LOGGED_IN = "is_driver_logged_in"
        private const val PREF_IS_VENDOR_LOGGED_IN = "is_vendor_logged_in"
        private const val PREF_DRIVER_DETAILS = "driver_details"
        private const val PREF_FO_DETAILS = "fo_details"
        private const val PREF_SAVED_DRIVER_NUMBER = "saved_driver_number"
        private const val PREF_SAVED_FO_NUMBER = "saved_fo_number"
        private const val PREF_IS_ONLINE = "is_online"
        private const val PREF_IS_FCM_REGISTERED = "is_fcm_registered"
        private const val PREF_IS_SIGNED_UP = "is_signed_up"
        private const val PREF_CUSTOM_BASE_URL = "custom_base_url"
        private const val PREF_PREVIOUS_TRIP_ID = "previous_trip_id"
        private const val PREF_LAST_TRIP_ALERT_TIME = "last_trip_alert_time"
        private const val PREF_GEO_FENCE_ADDED = "geo_fence_arrival_sent"
        private const val PREF_LANGUAGE = "language"
        private const val PREF_IN_APP_LANGUAGE = "in_app_language"
        private const val PREF_LOCATION_DETAILS = "location_details"
        private const val PREF_CHECK_IN_DETAILS = "check_in_details"
        private const val PREF_REPORTING_HUBS = "reporting_hubs"
        private const val PREF_LAST_SHUTDOWN_TIME = "last_shutdown_time"
        private const val PREF_LAST_ON_TIME = "last_on_time"
        private const val PREF_LAST_PLUGGED_TIME = "last_plugged_time"
        private const val PREF_LAST_UNPLUGGED_TIME = "last_unplugged_time"
        private const val PREF_BEFORE_SHUTDOWN_BATTERY = "before_shutdown_battery"
        private const val PREF_AFTER_ON_BATTERY = "after_on_battery"

        // These are used when remote config gives no positive value; the on-trip default of 30000
        // equals the Firebase sync default, and the off-trip default of 60000 equals the driver
        // activity default.
        private const val DEFAULT_ON_TRIP_LOCATION_INTERVAL = 30000L
        private const val DEFAULT_OFF_TRIP_LOCATION_INTERVAL = 60000L
        private const val DEFAULT_FIREBASE_SYNC_INTERVAL = 30 * 1000L
        private const val DEFAULT_DRIVER_ACTIVITY_SYNC_INTERVAL = 60 * 1000L
        private const val DEFAULT_LOCATION_MAX_GROUP = 20

        // Keeps the application context, or the given context if that is null, so the singleton
        // does not hold on to an Activity.
        fun getInstance(context: Context): SessionManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SessionManager(context.applicationContext ?: context).also { INSTANCE = it }
            }
        }

        /** Keeps the remote config values that the app reads while it runs without Firebase at hand. */
        fun saveRemoteConfigData(sessionManager: SessionManager, remoteConfig: FirebaseRemoteConfig) {
            // All values go through one editor and a single apply, so readers see either the whole
            // old set or the whole new one.
            with(sessionManager.sharedPreferences.edit()) {
                // Stored as it comes; a missing remote key reads false.
                putBoolean(RcConstants.KEY_SENTRY_REQUIRED, remoteConfig.getBoolean(RcConstants.KEY_SENTRY_REQUIRED))
                putPositiveLong(RcConstants.ON_TRIP_INTERVAL_PARAM, remoteConfig)
                putPositiveLong(RcConstants.OFF_TRIP_INTERVAL_PARAM, remoteConfig)
                // When sync intervals are disabled, both keys are removed, so their getters fall
                // back to 30000 and 60000.
                if (remoteConfig.getBoolean(RcConstants.SYNC_INTERVAL_ENABLED_PARAM)) {
                    putPositiveLong(RcConstants.FIREBASE_SYNC_INTERVAL_PARAM, remoteConfig)
                    putPositiveLong(RcConstants.DRIVER_ACTIVITY_SYNC_INTERVAL_PARAM, remoteConfig)
                } else {
                    remove(RcConstants.FIREBASE_SYNC_INTERVAL_PARAM)
                    remove(RcConstants.DRIVER_ACTIVITY_SYNC_INTERVAL_PARAM)
                }
                putPositiveLong(RcConstants.LMD_GEOFENCE_RADIUS, remoteConfig)
                putPositiveLong(RcConstants.HUB_GEOFENCE_RADIUS, remoteConfig)
                // Unlike putPositiveLong, a value of 0 or less removes nothing, so an earlier
                // stored group size stays; with nothing stored the getter gives 20.
                val maxGroup = remoteConfig.getLong(RcConstants.LOCATION_TOPIC_MAX_GROUP).toInt()
                if (maxGroup > 0) putInt(RcConstants.LOCATION_TOPIC_MAX_GROUP, maxGroup)
                apply()
            }
        }

        // A value that remote config doesn't hold reads as 0: the default then stays in force.
        private fun android.content.SharedPreferences.Editor.putPositiveLong(key: String, remoteConfig: FirebaseRemoteConfig) {
            // For example, 45000 is stored and the getter returns it, while 0 or -5 removes the
            // key and the getter returns its default.
            val value = remoteConfig.getLong(key)
            if (value > 0) putLong(key, value) else remove(key)
        }
    }
}
