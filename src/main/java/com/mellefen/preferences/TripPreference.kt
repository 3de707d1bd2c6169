/*
 * Keeps per-trip state in one preferences store: trip identity, the last trip response, per-order
 * cash, call and transaction entries, location counters, travel distance, socket-failure tracking,
 * network-disconnect time and GPS usage timing. Most properties cache in a backing field and
 * reload the stored key whenever that field holds its empty value (0, null or blank), and their
 * setters write through with commit or apply. GPS usage is measured by storing start and end marks
 * from SystemClock.elapsedRealtime and adding their difference into a stored total. clearTripLog
 * resets counters and GPS timing, clearAll also drops trip identity, and a single shared instance
 * comes from getInstance.
 */
package com.mellefen.preferences

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.mellefen.extension.fromMeterToKm
import com.mellefen.model.device.LocationDetails
import com.mellefen.model.trips.TripResponse
import com.mellefen.utilities.DateTimeUtil
import java.math.MathContext
import java.util.concurrent.TimeUnit

/**
 * Preferences holding the values needed during a trip.
 */

class TripPreference private constructor(context: Context) : BasePreference(context, PREF_NAME) {

    /**
     * 0 means no trip. While the field is 0 the getter re-reads storage, so after a process
     * restart the stored id comes back on first read. Setting 0 removes the key. commit writes
     * synchronously, so the value is stored before the setter returns.
     */
    var tripId: Long = 0
        get() {
            if (field == 0L)
                field = sharedPreferences.getLong(PREF_TRIP_ID, 0)
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value == 0L) remove(PREF_TRIP_ID)
                else putLong(PREF_TRIP_ID, value)
                commit()
            }
        }

    /**
     * A null or empty field triggers a reload. Only null removes the key; an empty string is
     * stored as given.
     */
    var tripNumber: String? = null
        get() {
            if (field.isNullOrEmpty())
                field = sharedPreferences.getString(PREF_TRIP_NUMBER, null)
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value == null) remove(PREF_TRIP_NUMBER)
                else putString(PREF_TRIP_NUMBER, value)
                commit()
            }
        }

    /**
     * Stored as Gson JSON and decoded only on the first read while the field is null. The setter
     * uses apply, so the disk write happens in the background.
     */
    var lastTripResponse: TripResponse? = null
        get() {
            if (field == null) {
                val lastTripData = sharedPreferences.getString(PREF_LAST_TRIP_RESPONSE, null)
                field = if (lastTripData != null) {
                    gson.fromJson(lastTripData, TripResponse::class.java)
                } else null
            }
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                putString(PREF_LAST_TRIP_RESPONSE, gson.toJson(value))
                apply()
            }
        }

    /**
     * Each order gets its own key: order 42 is stored under "cash_collected_42". The amount is
     * narrowed to Float, so Double precision beyond Float is lost.
     */
    fun saveCashCollected(orderId: Long, amount: Double) {
        with(sharedPreferences.edit()) {
            putFloat("${PREF_CASH_COLLECTED}_$orderId", amount.toFloat())
            apply()
        }
    }

    /**
     * Returns 0.0 for an order with nothing saved. Kotlin's Float.toBigDecimal goes through the
     * float's string form, so a stored 0.1f comes back as 0.1 rather than the 0.10000000149011612
     * that plain widening would give.
     */
    fun getCashCollected(orderId: Long) = sharedPreferences.getFloat("${PREF_CASH_COLLECTED}_$orderId", 0f).toBigDecimal(MathContext.DECIMAL128).toDouble()

    /**
     * Sets a per-order flag under the key suffix "_orderId". Nothing in this class resets it,
     * including clearTripLog.
     */
    fun updateAsDriverCalled(orderId: Long) {
        with(sharedPreferences.edit()) {
            putBoolean("${PREF_IS_DRIVER_CALLED}_$orderId", true)
            apply()
        }
    }

    /**
     * Defaults to false for orders never flagged.
     */
    fun isDriverCalled(orderId: Long) = sharedPreferences.getBoolean("${PREF_IS_DRIVER_CALLED}_$orderId", false)


    /**
     * The first read fills a null field with the stored value or false, so reads never return
     * null. Setting null removes the key, and the next read yields false.
     */
    var isTripForceSync: Boolean? = null
        get() {
            if (field == null) {
                field = sharedPreferences.getBoolean(PREF_IS_TRIP_FORCE_SYNC, false)
            }
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value == null) remove(PREF_IS_TRIP_FORCE_SYNC)
                else putBoolean(PREF_IS_TRIP_FORCE_SYNC, value)
                apply()
            }
        }

    /**
     * Overwrites any previous location with a Gson JSON copy, written with apply.
     */
    fun saveLastLocation(locationDetails: LocationDetails) {
        with(sharedPreferences.edit()) {
            putString(PREF_LAST_KNOWN_LOC, gson.toJson(locationDetails))
            apply()
        }
    }

    /**
     * Returns null when no location was ever saved.
     */
    fun getLastLocation(): LocationDetails? {
        val locationString = sharedPreferences.getString(PREF_LAST_KNOWN_LOC, null)
        if (locationString != null)
            return gson.fromJson(locationString, LocationDetails::class.java)
        return null
    }

    /**
     * Follows the same null-loads-false pattern as isTripForceSync. clearTripLog sets it to null,
     * which removes the key.
     */
    var isMockLocationUsed: Boolean? = null
        get() {
            if (field == null) {
                field = sharedPreferences.getBoolean(PREF_IS_MOCK_GPS_USED, false)
            }
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value == null) remove(PREF_IS_MOCK_GPS_USED)
                else putBoolean(PREF_IS_MOCK_GPS_USED, value)
                apply()
            }
        }

    /*
    *  Save the current date time when GPS goes off.
    */
    fun saveGpsOffTime() {
        // Goes through the gpsOffDateTime setter, so the timestamp is committed synchronously.
        gpsOffDateTime = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
    }

    var gpsOffDateTime: String? = null
        get() {
            // The stored value is not copied into the field, so every read while the field is null
            // hits storage.
            return field ?: sharedPreferences.getString(PREF_TRIP_GPS_OFF_TIME, null)
        }
        set(dateTimeString) {
            field = dateTimeString
            with(sharedPreferences.edit()) {
                // Both null and empty strings remove the key.
                if (dateTimeString.isNullOrEmpty()) remove(PREF_TRIP_GPS_OFF_TIME)
                else putString(PREF_TRIP_GPS_OFF_TIME, dateTimeString)
                commit()
            }
        }

    /** Location Points */

    // Filtered Location
    fun incrementFilteredLocationCount(): Int {
        // The read goes through the getter, so the first increment after a restart continues from
        // the stored count: stored 7 gives 8, which is then persisted with apply and returned.
        filteredLocationCount += 1
        with(sharedPreferences.edit()) {
            putInt(PREF_FILTERED_LOCATION_COUNT, filteredLocationCount)
            apply()
        }
        return filteredLocationCount
    }

    /**
     * Zero or a negative value in the field forces a reload from storage. The private setter
     * leaves the increment method and clearTripLog as the only writers.
     */
    var filteredLocationCount: Int = 0
        get() {
            if (field <= 0) field = sharedPreferences.getInt(PREF_FILTERED_LOCATION_COUNT, 0)
            return field
        }
        private set


    // All Location
    fun incrementAllLocationCount(): Int {
        // Unlike the filtered counter, this one persists with commit, so the write is synchronous.
        allLocationCount += 1
        with(sharedPreferences.edit()) {
            putInt(PREF_ALL_LOCATION_COUNT, allLocationCount)
            commit()
        }
        return allLocationCount
    }

    var allLocationCount: Int = 0
        get() {
            if (field <= 0) field = sharedPreferences.getInt(PREF_ALL_LOCATION_COUNT, 0)
            return field
        }
        private set

    // All Invalid Location
    fun incrementInvalidLocationCount(): Int {
        // Same continue-from-storage increment as the other counters, persisted with apply.
        invalidLocationCount += 1
        with(sharedPreferences.edit()) {
            putInt(PREF_INVALID_LOCATION_COUNT, invalidLocationCount)
            apply()
        }
        return invalidLocationCount
    }

    var invalidLocationCount: Int = 0
        get() {
            if (field <= 0) field = sharedPreferences.getInt(PREF_INVALID_LOCATION_COUNT, 0)
            return field
        }
        private set

    // Wait Location
    fun incrementWaitLocationCount(): Int {
        // Persists with commit.
        waitLocationCount += 1
        with(sharedPreferences.edit()) {
            putInt(PREF_WAIT_LOCATION_COUNT, waitLocationCount)
            commit()
        }
        return waitLocationCount
    }

     var waitLocationCount: Int = 0
        get() {
            if (field <= 0) field = sharedPreferences.getInt(PREF_WAIT_LOCATION_COUNT, 0)
            return field
        }
        private set

    // Timeout Location
    fun incrementTimeoutLocationCount(): Int {
        // Persists with commit; the count is read only here, since the property below is private.
        timeoutLocationCount += 1
        with(sharedPreferences.edit()) {
            putInt(PREF_TIMEOUT_LOCATION_COUNT, timeoutLocationCount)
            commit()
        }
        return timeoutLocationCount
    }

     /**
      * No public getter exists; only incrementTimeoutLocationCount and clearTripLog touch it.
      */
     private var timeoutLocationCount: Int = 0
        get() {
            if (field <= 0) field = sharedPreferences.getInt(PREF_TIMEOUT_LOCATION_COUNT, 0)
            return field
        }

    /** Travel Distance */
    fun updateGpsDistanceInMt(distanceInMeter: Float) {
        // Adds to the running total, reloading it from storage first if the field is 0: 1200
        // stored plus 35.5 gives 1235.5. The sum is persisted before the field is updated.
        val distance = travelDistanceInMeter + distanceInMeter
        with(sharedPreferences.edit()) {
            putFloat(PREF_TRAVEL_DISTANCE_METER, distance)
            apply()
        }
        travelDistanceInMeter = distance
    }

    var travelDistanceInMeter: Float = 0f
        get() {
            if (field <= 0f) field = sharedPreferences.getFloat(PREF_TRAVEL_DISTANCE_METER, 0f)
            return field
        }
        private set

    /**
     * Derives kilometres from the running metre total through the fromMeterToKm extension.
     */
    fun getTravelDistanceInKm() = travelDistanceInMeter.fromMeterToKm()

    /** Socket Failed Count */

    fun isSocketAttemptFailed(): Boolean {
        // The threshold is reached at 5 recorded attempts or more. Callers set the count through
        // socketAttemptCount.
        return (socketAttemptCount >= 5)
    }


    /**
     * Unlike most setters here, every value, 0 included, is stored rather than removed.
     */
    var socketAttemptCount: Int = 0
        get() {
            if (field <= 0) field = sharedPreferences.getInt(PREF_SOCKET_FAILED_COUNT, 0)
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                putInt(PREF_SOCKET_FAILED_COUNT, value)
                apply()
            }
        }

    // GPS Socket Failed Expired
    fun isSocketAttemptFailExpired(): Boolean {
        // No recorded failure time counts as expired. elapsedRealtime restarts at boot, so a time
        // stored before a reboot can exceed the current clock; that negative difference is also
        // treated as expired.
        if (socketAttemptFailedTime == 0L) return true
        val elapsedTime = SystemClock.elapsedRealtime() - socketAttemptFailedTime
        if (elapsedTime < 0) return true
        // Minutes truncate. With a failure at 1,000,000 ms and now at 2,900,000 ms, 1,900,000 ms
        // becomes 31 minutes, which is expired; 29.9 minutes becomes 29, which is not.
        val elapsedMin = TimeUnit.MILLISECONDS.toMinutes(elapsedTime)
        Log.d(TAG, "isSocketAttemptFailExpired -> $elapsedMin")
        return elapsedMin >= 30
    }

    fun resetSocketAttemptFailedTime() {
        // Stores the current elapsedRealtime, which starts a new 30-minute window for
        // isSocketAttemptFailExpired.
        socketAttemptFailedTime = SystemClock.elapsedRealtime()
    }

    /**
     * 0 means no failure recorded; a non-positive field reloads from storage.
     */
    private var socketAttemptFailedTime: Long = 0
        get() {
            if (field <= 0) field = sharedPreferences.getLong(PREF_SOCKET_LAST_FAILED_DT, 0)
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                putLong(PREF_SOCKET_LAST_FAILED_DT, value)
                apply()
            }
        }

    /** Network Disconnected Time */
    fun captureNetworkDisconnectedTime() {
        // Stores time since boot, not wall-clock time.
        networkDisconnectedTime = SystemClock.elapsedRealtime()
    }

    /**
     * Removes the key. The next read then loads 0, not null.
     */
    fun clearNetworkDisconnectedTime() {
        networkDisconnectedTime = null
    }

    /**
     * A null field loads the stored value with default 0, so reads return 0 rather than null when
     * nothing is stored. Null or non-positive values remove the key.
     */
    var networkDisconnectedTime: Long? = null
        get() {
            if (field == null) field = sharedPreferences.getLong(PREF_NETWORK_DISCONNECTED_TIME, 0L)
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value != null && value > 0L) {
                    putLong(PREF_NETWORK_DISCONNECTED_TIME, value)
                } else {
                    remove(PREF_NETWORK_DISCONNECTED_TIME)
                }
                apply()
            }
        }

    /** GPS Hardware On Off Cycle */
    fun restartGpsStartEndTime() {
        // Starts a fresh interval: the start mark becomes now and the end mark is cleared.
        captureGpsUsageStartTime()
        deleteGpsUsageEndTime()
    }

    fun captureGpsUsageStartTime() {
        gpsUsageStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Readable from outside, but only this class sets it. Non-positive values remove the key.
     */
    var gpsUsageStartTime: Long = 0L
        get() {
            if (field <= 0L) field = sharedPreferences.getLong(PREF_GPS_USAGE_START_TIME, 0L)
            return field
        }
        private set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value <= 0L) {
                    remove(PREF_GPS_USAGE_START_TIME)
                } else {
                    putLong(PREF_GPS_USAGE_START_TIME, value)
                }
                apply()
            }
        }

    fun captureGpsUsageEndTime() {
        gpsUsageEndTime = SystemClock.elapsedRealtime()
    }

    /**
     * End mark of the current GPS interval, set by captureGpsUsageEndTime and consumed by
     * updateGpsUsageStartEndTime.
     */
    private var gpsUsageEndTime: Long = 0L
        get() {
            if (field <= 0L) field = sharedPreferences.getLong(PREF_GPS_USAGE_END_TIME, 0L)
            return field
        }
        private set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value <= 0L) {
                    remove(PREF_GPS_USAGE_END_TIME)
                } else {
                    putLong(PREF_GPS_USAGE_END_TIME, value)
                }
                apply()
            }
        }

    /**
     * Accumulated GPS usage in milliseconds; only the two accumulation methods and clearTripLog
     * change it.
     */
    private var gpsUsageTotalTime: Long = 0L
        get() {
            if (field <= 0L) field = sharedPreferences.getLong(PREF_GPS_USAGE_TOTAL_TIME, 0L)
            return field
        }
        private set(totalTime) {
            field = totalTime
            with(sharedPreferences.edit()) {
                if (totalTime <= 0L) {
                    remove(PREF_GPS_USAGE_TOTAL_TIME)
                } else {
                    putLong(PREF_GPS_USAGE_TOTAL_TIME, totalTime)
                }
                apply()
            }
        }

    /**
     * Reads storage directly instead of the field. apply updates the in-memory preferences at
     * once, so additions are visible here. 95,400 ms becomes 95 seconds, since the conversion
     * truncates.
     */
    fun getGpsUsageTotalTimeInSeconds(): Long {
        val totalTime = sharedPreferences.getLong(PREF_GPS_USAGE_TOTAL_TIME, 0L)
        return TimeUnit.MILLISECONDS.toSeconds(totalTime)
    }

    private fun deleteGpsUsageEndTime() {
        gpsUsageEndTime = 0L
    }

    /**
     * Adds the time since the start mark to the total without needing an end mark. The range check
     * requires a positive start strictly before now. With start 10,000 and now 70,000, 60,000 ms
     * is added. A zero start, or one not before now (for example after a reboot), adds nothing and
     * just restarts the marks.
     */
    fun appendAppUsageTime() {
        val start = gpsUsageStartTime
        val end = SystemClock.elapsedRealtime()
        if (start in 1..(end - 1)) {
            val curIntrVal = end - start
            gpsUsageTotalTime += curIntrVal
            Log.i("LocationService", """appendGpsUsageTime -> 
                        | CurrentAndStartTime -> $end and $start = $curIntrVal => $gpsUsageTotalTime""".trimMargin())
            // Moving the start mark to now keeps the next call from counting the same span twice.
            gpsUsageStartTime = end
            deleteGpsUsageEndTime()
        } else {
            restartGpsStartEndTime()
        }
    }


    /**
     * Synchronized on the instance. It closes the interval between the stored start and end marks:
     * start 5,000 and end 65,000 add 60,000 ms to the total.
     */
    @Synchronized
    fun updateGpsUsageStartEndTime() {
        val start = gpsUsageStartTime
        val end = gpsUsageEndTime
        /*
        *  No start or end time, or end time not after start time
        *  => Skip this interval.
        */
        if (start <= 0L || end <= 0 || end <= start) {
            // Even a skipped interval resets the marks, so measuring resumes from now.
            restartGpsStartEndTime()
            return
        }
        val curIntrVal = end - start
        gpsUsageTotalTime += curIntrVal
        Log.i("LocationService", """updateGpsUsageStartEndTime -> 
                        | StartEndTime -> $end and $start = $curIntrVal => $gpsUsageTotalTime""".trimMargin())
        // Restarting leaves the start mark at now, not at the consumed end mark.
        restartGpsStartEndTime()
    }

    /** isGeoFenceAdded */
    var geoFenceAdded: Boolean? = null
        get() {
            // Same null-loads-false pattern; setting null removes the key.
            if (field == null) field = sharedPreferences.getBoolean(PREF_GEO_FENCE_ADDED, false)
            return field
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value == null) remove(PREF_GEO_FENCE_ADDED) else putBoolean(PREF_GEO_FENCE_ADDED, value)
                apply()
            }
        }

    /** isEzePayAlreadyInitiated */
    var isEzePayAlreadyInitiated: Boolean? = null
        get() {
            // Like gpsOffDateTime, the stored value is not cached into the field.
            return field ?: sharedPreferences.getBoolean(PREF_IS_EZE_PAY_ALREADY_INITIATED, false)
        }
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                if (value == null) remove(PREF_IS_EZE_PAY_ALREADY_INITIATED) else putBoolean(PREF_IS_EZE_PAY_ALREADY_INITIATED, value)
                apply()
            }
        }

    /**
     * Trip identity is cleared through the setters (tripId with commit) before the trip log, and
     * only then is the base class clearAll called.
     */
    override fun clearAll() {
        Log.i("TripPref", "clearAllTripLog")
        tripId = 0
        tripNumber = null
        lastTripResponse = null
        clearTripLog()
        super.clearAll()
    }

    /**
     * Fields are zeroed first and their keys removed in one batch. Because the getters reload when
     * a field is 0, the removal is what makes later reads return 0. The socket failure time,
     * network disconnect time, GPS off time and the geofence, force-sync and per-order entries are
     * left untouched.
     */
    fun clearTripLog() {
        Log.i("TripPref", "clearTripLog")
        //Clear up Location Points !!
        filteredLocationCount = 0
        allLocationCount = 0
        timeoutLocationCount = 0
        waitLocationCount = 0
        invalidLocationCount = 0

        // Clear Distance
        travelDistanceInMeter = 0f
        with(sharedPreferences.edit()) {
            remove(PREF_FILTERED_LOCATION_COUNT)
            remove(PREF_ALL_LOCATION_COUNT)
            remove(PREF_TIMEOUT_LOCATION_COUNT)
            remove(PREF_WAIT_LOCATION_COUNT)
            remove(PREF_INVALID_LOCATION_COUNT)
            remove(PREF_TRAVEL_DISTANCE_METER)
            apply()
        }
        //Clear Network
        socketAttemptCount = 0
        // GPS ON cycle time
        gpsUsageStartTime = 0L
        // GPS OFF cycle time
        gpsUsageEndTime = 0L
        //gps usage total time in millis
        gpsUsageTotalTime = 0L
        //Clear MOCK location info
        isMockLocationUsed = null
    }

    /**
     * Keyed per order number and committed synchronously. The string is stored as given.
     */
    fun saveTransactionDetails(orderNumber: String, txnDetails: String) {
        with(sharedPreferences.edit()) {
            putString("${PREF_TRANSACTION_DETAILS}_$orderNumber", txnDetails)
            commit()
        }
    }

    /**
     * Returns null when nothing is saved for that order number.
     */
    fun getTransactionDetails(orderNumber: String) = sharedPreferences.getString("${PREF_TRANSACTION_DETAILS}_$orderNumber", null)

    /**
     * Removes only the entry for that order, with commit.
     */
    fun removeTransactionDetails(orderNumber: String) {
        with(sharedPreferences.edit()) {
            remove("${PREF_TRANSACTION_DETAILS}_$orderNumber")
            commit()
        }
    }

    companion object {
        private const val TAG = "SessionManager"
        @Volatile
        private var INSTANCE: TripPreference? = null

        /**
         * The store name passed to BasePreference along with the context.
         */
        private const val PREF_NAME = "net.mellefen.driverapp.trip_pref"
        // Trip
        private const val PREF_TRIP_ID = "current_trip_id" //Trip Id
        private const val PREF_TRIP_NUMBER = "current_trip_number"//TripNumber
        private const val PREF_LAST_KNOWN_LOC = "last_known_loc" //Last Location
        /**
         * This key and the other non-private keys are visible outside the class.
         */
        const val PREF_TRIP_GPS_OFF_TIME = "on_trip_gps_off_time" //GPS Off Time
        private const val PREF_SOCKET_FAILED_COUNT = "socket_failed_count" // Network Issue
        private const val PREF_SOCKET_LAST_FAILED_DT = "socket_last_failed_dt" // Last Socket Failed Time
        private const val PREF_LAST_TRIP_RESPONSE = "last_trip_response" //Last Trip Response
        private const val PREF_IS_TRIP_FORCE_SYNC = "is_trip_force_sync" // SyncTrip required
        private const val PREF_IS_MOCK_GPS_USED = "is_mock_gps_used" // Is Mock GPS Enabled
        /** Location Counter **/
        // All Location Count
        private const val PREF_ALL_LOCATION_COUNT = "all_location_count"
        // Filtered Location Count
        private const val PREF_FILTERED_LOCATION_COUNT = "location_point_count"
        //Travel Distance [In Meter]
        private const val PREF_TRAVEL_DISTANCE_METER = "travel_distance_in_meter"
        // All Invalid Location
        private const val PREF_INVALID_LOCATION_COUNT = "invalid_location_count"
        /** GPS Usage Time in Milliseconds **/
        // GPS Usage Total Time
        const val PREF_GPS_USAGE_TOTAL_TIME = "gps_usage_total_time"
        // GPS ON Time
        private const val PREF_GPS_USAGE_START_TIME = "gps_usage_start_time"
        // GPS OFF Time
        private const val PREF_GPS_USAGE_END_TIME = "gps_usage_end_time"
        // Timeout Location
        private const val PREF_TIMEOUT_LOCATION_COUNT = "timeout_location_count"
        // Wait Location
        private const val PREF_WAIT_LOCATION_COUNT = "wait_location_count"
        // Cash Collected per order
        private const val PREF_CASH_COLLECTED = "cash_collected"
        // Is Driver Called
        private const val PREF_IS_DRIVER_CALLED = "is_driver_called"
        // Network State
        const val PREF_NETWORK_DISCONNECTED_TIME = "network_disconnected_time"
        // Transaction Details
        private const val PREF_TRANSACTION_DETAILS = "transaction_details"
        // geo fence related pref
        private const val PREF_GEO_FENCE_ADDED = "geo_fence_added"
        // Eze payment related pref
        private const val PREF_IS_EZE_PAY_ALREADY_INITIATED = "isEzePayAlreadyInitiated"

        /**
         * Double-checked locking on the volatile INSTANCE. Only the context from the first
         * successful call is used to build the instance; later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): TripPreference {
            if (INSTANCE == null) {
                when {
                    INSTANCE == null -> synchronized(this) {
                        if (INSTANCE == null) {
                            INSTANCE = TripPreference(context)
                            Log.d(TAG, "Trip Preference initiated...")
                        }
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
