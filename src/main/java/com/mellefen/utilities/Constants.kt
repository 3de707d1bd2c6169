/*
 * Holds values shared across the app: permission request codes, intent and bundle keys, order,
 * payment and package status strings, broadcast actions, placeholder asset URLs and a few values
 * computed per Android version. Several keys share a string value (EVENT and KEY_ONLINE are both
 * "online"; PAYMENT_TYPE_FIXED and ORDER_TYPE_FIXED are both "Fixed"), so they can be read
 * interchangeably wherever they meet.
 */
package com.mellefen.utilities

import android.app.PendingIntent
import android.os.Build
import java.util.concurrent.TimeUnit

object Constants {

    /**
     * The request codes must stay distinct from one another, so that a permission result can be
     * matched to the request that caused it.
     */
    const val LOCATION_PERMISSION_REQ_CODE = 100
    const val PHONE_PERMISSION_REQ_CODE = 102
    const val PHONE_PERMISSION_REQ_CODE_CUSTOMER = 103
    const val CAMERA_PERMISSION_REQ_CODE = 104
    const val READ_EXTERNAL_PERMISSION_REQ_CODE = 105
    const val POST_NOTIFICATION_REQ_CODE = 106
    const val EXTRAS_DRIVER_ID = "driver_id"
    /**
     * OTP timing is in milliseconds: 15 * 1000 gives 15000 for the minimum and 30000 for the
     * maximum.
     */
    const val MIN_OTP_DURATION: Long = 15 * 1000
    const val MAX_OTP_DURATION: Long = 30 * 1000
    const val OTP_LENGTH = 4
    const val SELECTED_DRIVER_ID = "selected_driver_id"
    const val START_METER_READING_PROOF = "start_meter_reading_proof"
    const val END_METER_READING_PROOF = "end_meter_reading_proof"
    const val START_METER_READING = "meter_reading_start"
    const val END_METER_READING = "meter_reading_end"
    const val KEY_ORDER_STATUS = "key_order_status"
    const val KEY_DELIVERED_TO = "delivered_to"
    const val KEY_ASSOCIATE_PHONE = "associate_phone"
    const val KEY_RESCHEDULE_DATE_TIME = "reschedule_time"
    const val KEY_POD_COUNT = "pod_count"
    const val KEY_FAILED_REMARKS = "remarks"
    const val KEY_RTO_ORDER_LIST = "rto_order_list"
    const val KEY_PAYMENT_MODE = "payment_type"
    const val KEY_CASH_COLLECTED = "cash_collected"
    const val KEY_ORDER_LINES = "order_lines"
    const val KEY_ASSETS = "assets"
    const val KEY_BEFORE_BATTERY = "before_battery_percent"
    const val KEY_AFTER_BATTERY = "after_battery_percent"
    const val KEY_PICKUP_ORDER_LIST = "pickup_order_list"
    const val KEY_ORDER_NUMBERS = "order_numbers"
    const val PAYMENT_TYPE_FIXED = "Fixed"
    const val KEY_STOP_ID = "stop_id"
    const val KEY_ORDER_ID = "order_id"
    const val KEY_LOCATION_DETAILS = "location_details"
    const val KEY_DISPATCH_ID = "dispatch_id"
    const val KEY_DRIVER_TOS = "driver_tos"
    const val KEY_MOBILE_NUMBER = "mobile_number"
    const val KEY_LMD_INSIDE_REACHED = "lmd_inside_reached"
    const val KEY_TIME = "device_timestamp"
    const val KEY_BOOT_TIME = "dev_boot_time"
    const val KEY_SHUTDOWN_TIME = "dev_shutdown_time"
    const val AUTH_LOGIN = "login"
    const val AUTH_SIGNUP = "sign_up"
    const val KEY_SCREEN_NAME = "screen_name"
    const val NAVIGATE_FROM = "navigate_from"
    const val NAVIGATE_FROM_HOME = "home_page"
    const val EVENT = "online"
    const val KEY_TRIPS_RESPONSE_MODEL = "trip_last_response"
    const val IS_KEYBOARD_OPEN = "is_keyboard_open"
    const val KEY_ONLINE = "online"
    const val KEY_PROOF_AMOUNT = "amount"
    const val KEY_PROOF_RAW_DATA = "raw_data"
    const val KEY_TITLE = "title"
    const val KEY_MESSAGE = "message"
    const val KEY_TRIP_ID = "trip_id"
    const val KEY_TRIP_DATA = "trip_data"
    const val KEY_TRIP_DISTANCE_KM = "trip_distance_km"
    const val KEY_TRIP_LOCATION_POINTS = "trip_location_points"
    const val KEY_GPS_TOTAL_TIME: String = "gps_total_time"
    const val KEY_APP_VERSION = "app_version"
    const val KEY_APP_CODE = "app_code"
    /**
     * Animation duration is given in milliseconds.
     */
    const val ANIMATION_DURATION: Long = 250
    const val KEY_TRIP_WORKFLOW_ID = "trip_workflow_id"
    const val KEY_IS_DRIVER = "is_driver"
    const val KEY_UNIFIED_APP = "is_unified_app"
    const val PAYMENT_MODE_CASH = "Cash"
    const val PAYMENT_STATUS_PAID = "Paid"
    const val PAYMENT_MODE_ONLINE = "Online"
    const val PAYMENT_MODE_CARD = "Debit/Credit Card"
    private const val ASSET_DIR = "file:///android_asset"
    const val TOKEN_EXPIRED_MESSAGE = "Session expired. Please login again."
    const val SOME_ERROR_OCCURRED = "Something went wrong. Try again"
    const val AADHAAR_FRONT_URL = "$ASSET_DIR/aadhaar_placeholder_front.webp"
    const val AADHAAR_REAR_URL = "$ASSET_DIR/aadhaar_placeholder_back.webp"
    const val PAN_PLACEHOLDER_URL = "$ASSET_DIR/pan_placeholder.webp"
    const val RC_PLACEHOLDER_URL = "$ASSET_DIR/rc_placeholder.webp"
    const val DL_PLACEHOLDER_URL = "$ASSET_DIR/dl_placeholder.webp"
    /**
     * The pattern is anchored at both ends and needs exactly 11 characters: four uppercase
     * letters, a literal zero, then six uppercase letters or digits. "ABCD0123456" matches; a
     * lowercase code does not.
     */
    const val REGEX_IFSC_CODE = "^[A-Z]{4}0[A-Z0-9]{6}$"
    const val SUPPLY = "supply"
    const val ASSIGNED_PACKAGES = "assigned"
    const val ATTEMPTED_PACKAGES = "attempted"
    const val RETURNED_PACKAGES = "returned"
    const val REJECTED_PACKAGES = "rejected"
    const val ACTIVE = "active"
    const val INACTIVE = "inactive"
    const val DELIVERED_PACKAGES = "delivered"
    const val DELIVERED_MPOS = "delivered_mpos"
    const val DELIVERED_CASH = "delivered_cash"
    const val KEY_UNDELIVERY_REASON = "undelivered_reason"
    const val FILTER_KEY = "date_filter_key"
    const val RAZORPAY_TYPE_BOOKING = "booking"
    const val ORDER_TYPE_FIXED = "Fixed"
    const val ORDER_TYPE_SPOT = "Spot"
    const val KEY_ACTION = "action"
    const val KEY_REJECTED_REASON = "rejected_reason"
    const val KEY_TRIP_DECISION_REASON = "reason"
    /**
     * These broadcast action strings share the prefix used by the shortcut actions, so a receiver
     * must match the full string.
     */
    const val INTENT_ACTION_TRIP_ALERT = "net.mellefen.driverapp.trip_alert"
    const val INTENT_ACTION_TRIP_CLEAR = "net.mellefen.driverapp.trip_clear"
    const val INTENT_ACTION_KEYBOARD = "net.mellefen.driverapp.keyboard_callback"
    const val INTENT_ACTION_SYNC = "net.mellefen.driverapp.sync"
    const val INTENT_ACTION_NEW_TRIP = "net.mellefen.driverapp.new_trip"
    const val INTENT_ACTION_DUTY_STATUS_OFF = "net.mellefen.driverapp.duty_status_off"
    const val INTENT_ACTION_DUTY_STATUS_ON = "net.mellefen.driverapp.duty_status_on"
    const val INTENT_ACTION_LOGOUT = "net.mellefen.driverapp.logout"
    const val INTENT_ACTION_FAKE_ATTEMPT = "net.mellefen.driverapp.fake_attempt"
    const val INTENT_ACTION_CLOSE_TRIP_SCREEN = "net.mellefen.driverapp.close_trip_screen"
    const val INTENT_ACTION_NOTIFICATION_SCREEN = "net.mellefen.driverapp.notification_screen"
    const val ACTION_ACCEPT = "accept"
    const val ACTION_REJECT = "reject"
    const val ACTION_AUTO_REJECT = "autoreject"
    const val MAX_ATTACHMENT_SIZE = 3

    /**
     * Five mebibytes in bytes (5,242,880); the L suffix keeps the product a Long.
     */
    const val CACHE_SIZE = 5 * 1024 * 1024L

    const val IS_NAVIGATE_FROM_HOME: String = "navigate_from_home"

    const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    const val ON_BOARDING: String = "onboarding"

    const val PAYMENT_MODE_OBRONEX: String = "Obronex"

    const val KEY_RATING: String = "rating"

    /**
     * This getter and the next are evaluated on each access and are exact complements around API
     * 31 (S).
     */
    val isOsBelowS: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    val isOsFromS: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * From API 31 a PendingIntent must state its mutability, so this value adds FLAG_IMMUTABLE to
     * FLAG_UPDATE_CURRENT; below API 31 only FLAG_UPDATE_CURRENT is returned.
     */
    val PENDING_INTENT_FLAG: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * On API 31 and above this returns FLAG_MUTABLE alone, without FLAG_UPDATE_CURRENT. Use it
     * only where the system must fill in the intent.
     */
    val PENDING_INTENT_FLAG_MUTABLE: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Thirty minutes expressed in seconds (1800), not milliseconds.
     */
    val FIXED_TRIP_MIN_STOP_DURATION: Long
        get() = TimeUnit.MINUTES.toSeconds(30)

    const val CALL_VERIFY_PERMISSION_ALL_REQ_CODE = 107
    const val DEFAULT_LMD_GEOFENCE_RADIUS : Long = 2000
    /**
     * The hub radius is in meters and typed Long, while GEOFENCE_RADIUS_IN_METERS below is a
     * Float, so they cannot be swapped without conversion.
     */
    const val HUB_GEOFENCE_RADIUS_IN_METERS : Long = 200
    const val MAX_REFRESH_COUNT : Int = 2
    const val GEOFENCE_RADIUS_IN_METERS: Float = 1000f
    const val FRAGMENT_RESULT_CODE = "fragment_result"
    /**
     * Text appended to this prefix has to be URL-encoded by the caller.
     */
    const val GOOGLE_SEARCH_URL = "https://www.google.com/search?q="

    const val FAKE_ATTEMPT_DETAILS ="fake_attempt_details"

}
