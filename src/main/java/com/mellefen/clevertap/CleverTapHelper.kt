/*
 * Holds the CleverTap event names, event property keys and user profile keys, and wraps
 * CleverTapAPI calls for login, profile updates, location, FCM token registration and events. Each
 * wrapper looks up the default CleverTap instance for the given context and skips the call when
 * that lookup yields null. Each wrapper also catches and prints any Exception, so tracking
 * failures do not propagate. The object keeps no mutable state, so its wrappers can be called in
 * any order.
 */
package com.mellefen.clevertap

import android.app.Application
import android.content.Context
import android.location.Location
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.text.trimMargin

object CleverTapHelper {

    const val TAG = "CleverTapHelper"

    //region Event Action Keys
    const val PROPERTY_ORDER_TYPE = "Order Type"
    /**
     * Keys here and in the next region are property names inside eventAction maps, not event
     * names. pushEvent passes them to CleverTap unchanged, so their exact spelling and case are
     * what gets recorded.
     */
    const val PROPERTY_BULK_PICK_UP = "Is Bulk Pick"
    const val PROPERTY_PICK_NUMBER_FROM = "Pick Number From"
    const val PROPERTY_SCREEN_NAME = "Screen Name"
    const val PROPERTY_ALL_LOCATION_COUNT = "All Location Count"
    const val PROPERTY_FILTERED_LOCATION_COUNT = "Filtered Location Count"
    const val PROPERTY_INVALID_LOCATION_COUNT = "Invalid Location Count"
    const val PROPERTY_WAIT_LOCATION_COUNT = "Wait Location Count"
    const val PROPERTY_GPS_TOTAL_TIME = "GPS Total Time"
    const val PROPERTY_GPS_DISTANCE = "GPS Distance"
    const val PROPERTY_SCAN_PKG = "Is Scan Package"
    const val PROPERTY_CONNECTED_DT = "Connected Time"
    const val PROPERTY_DISCONNECTED_DT = "Disconnected Time"
    //endregion

    //region Event Properties
    const val PROPERTY_ACTION = "Action"
    const val PROPERTY_AMOUNT = "Amount"
    const val PROPERTY_CHARGES_TYPE = "Charges Type"
    const val PROPERTY_IS_ONLINE = "Is Online"
    const val PROPERTY_IS_MOCK_GPS_USED = "Is Mock GPS Used"
    const val PROPERTY_STALENESS_DAYS = "Staleness Days"
    const val PROPERTY_STOP_ID = "Stop ID"
    const val PROPERTY_ORDER_NUMBER = "Order Number"
    const val PROPERTY_DISPATCH_ID = "Dispatch ID"
    const val PROPERTY_PAYMENT_MODE = "Payment Mode"
    const val PROPERTY_COD_AMOUNT = "COD Amount"
    const val PROPERTY_TOTAL_PACKAGE = "Total Packages"
    const val PROPERTY_TRIP_NUMBER = "Trip Number"
    const val PROPERTY_PICK_UP_HUB = "Pickup Hub ID"
    const val PROPERTY_DROP_OFF_HUB = "Drop-off Hub ID"
    const val PROPERTY_SESSION_EXPIRED = "Session Expired"
    const val PROPERTY_LANGUAGE_CODE = "Language Code"
    const val PROPERTY_UPDATE_PRIORITY = "Update Priority"
    const val PROPERTY_PROD_MRP_PRICE = "MRP Price"
    const val PROPERTY_PROD_PRICE = "Price"

    /**
     * These keys use snake_case while most keys around them use spaced title case. Each is still
     * sent exactly as written.
     */
    const val PROPERTY_IMAGE_SOURCE = "image_source"
    const val PARAM_CAMERA = "Camera"
    const val PARAM_GALLERY = "Gallery"
    const val PROPERTY_STATUS = "status"
    const val PROPERTY_STATUS_CODE = "status_code"
    const val PROPERTY_VERSION_CODE = "Available Version Code"
    const val PROPERTY_IS_SUCCESS = "Is Success"

    const val PROPERTY_IDENTIFIER = "Identifier"
    const val PROPERTY_LOGGED_IN_BY = "Login By"
    const val PROPERTY_NAME = "Name"
    /**
     * PROPERTY_IS_DRIVER and UP_IS_DRIVER share the string "Is Driver", just as PROPERTY_NAME and
     * UP_NAME share "Name". An event property and a profile property can therefore carry the same
     * key.
     */
    const val PROPERTY_IS_DRIVER = "Is Driver"

    //region yard check event parameter
    const val PROPERTY_YARD_CHECK_EVENT = "yard_check_event"
    //endregion
    //endregion

    //region User properties
    const val UP_IDENTITY = "Identity"
    /**
     * UP_ keys name profile properties for the maps given to onUserLogin and pushProfile. The
     * "Identity" string of UP_IDENTITY is also the key that AnalyticsHelper.onUserLogin reads for
     * the Firebase user ID, so one profile map can serve both helpers.
     */
    const val UP_NAME = "Name"
    const val UP_STATUS = "Status"
    const val UP_PHONE = "Phone"
    const val UP_EMAIL = "Email"
    const val UP_OPERATING_CITY = "Operating City"
    const val UP_VEHICLE_CLASS = "Vehicle Class"
    const val UP_IS_DRIVER = "Is Driver"
    const val UP_GENDER = "Gender"
    const val UP_PHOTO = "Photo"
    const val UP_LANGUAGE = "Language"
    const val UP_VEHICLE_MODEL = "Vehicle Model"
    //endregion

    //region Event Names
    const val TRIP_ASSIGNED_BY_DRIVER = "Trip Assigned By Driver"
    const val TRIP_CREATED_BY_DRIVER = "Trip Created By Driver"
    const val TRIP_CANCELLED_BY_DRIVER = "Trip Cancelled By Driver"
    const val TRIP_COMPLETED_BY_DRIVER = "Trip Completed By Driver"
    /**
     * Event names mix spaced title case and snake_case. pushEvent forwards each string exactly as
     * written.
     */
    const val TRIP_DONE_FOR_THE_DAY = "done_for_the_day"

    const val TRIP_START_UPDATED = "Trip Start"
    const val SHIPMENT_DELIVERED = "Shipment Delivered"
    const val SHIPMENT_UTD = "Shipment UTD"
    const val SHIPMENT_REJECTED = "Shipment Rejected"

    const val TRIP_ALL_STOPS_DONE = "All Stops Done"
    const val TRIP_COMPLETED = "Trip Completed"
    const val TRIP_CHARGES_UPLOADED = "Trip Charges Uploaded"

    const val TRIP_GPS_CONNECTED = "Trip GPS Connected"
    const val TRIP_GPS_DISCONNECTED = "Trip GPS Disconnected"

    const val TRIP_NETWORK_CONNECTED = "Trip Network Connected"
    const val TRIP_NETWORK_DISCONNECTED = "Trip Network Disconnected"

    const val PICKUP_ATTEMPTED = "Pickup Attempted"
    const val HUB_ATTEMPTED = "Hub Attempted"
    const val HUB_RETURN_ATTEMPTED = "Hub Return Attempted"
    const val RTO_ATTEMPTED = "RTO Attempted"
    const val HUB_CHECK_IN = "hub_check_in"
    const val HUB_CHECK_OUT = "hub_check_out"

    /**
     * These constant names differ from the strings they send, so BG_LOCATION_STARTED records
     * "Location Subscribed" and BG_LOCATION_STOPPED records "Location UnSubscribed".
     */
    const val BG_LOCATION_STARTED = "Location Subscribed"
    const val BG_LOCATION_RESTARTED = "Location Service Restarted"
    const val BG_LOCATION_DESTROYED = "Location Service Destroyed"
    const val BG_LOCATION_STOPPED = "Location UnSubscribed"

    const val TRIP_DECISION = "Trip Decision"
    const val DVARA_LINK_CLICKED = "Dvara Link Clicked"
    const val DVARA_LOAN_APPLIED = "Dvara Loan Applied"

    const val BANK_ACCOUNT_ADDED = "bank_account_added"
    const val BANK_ACCOUNT_VIEWED = "bank_account_viewed"
    const val BANK_ACCOUNT_UPDATED = "bank_account_updated"
    const val BANK_ACCOUNT_ADD_FAILED = "bank_account_add_failed"
    const val BANK_ACCOUNT_UPDATE_FAILED = "bank_account_update_failed"

    const val PROFILE_UPDATED = "profile_updated"
    const val USER_LOGGED_OUT = "User Logged Out"
    const val USER_LOGGED_IN = "User Logged In"

    const val LANGUAGE_CHANGED = "Language Changed"
    const val SELF_SIGN_UP = "Self Signup"

    const val FO_MAPPED_VEHICLE = "fo_mapped_vehicle"
    const val FO_UNMAPPED_VEHICLE = "fo_un_mapped_vehicle"
    const val FO_DELETED_VEHICLE = "fo_deleted_vehicle"
    const val FO_REMOVED_DRIVER = "fo_removed_driver"
    const val FO_INVITATION_SENT = "fo_invitation_sent"
    const val FO_CHANGED_TRIP_DRIVER = "fo_changed_trip_driver"

    // Mitra
    const val MITRA_PARTNER_VIEWED = "Mitra Partner Viewed"
    const val MITRA_PRODUCT_VIEWED = "Mitra Product Viewed"

    // Reorder FO
    const val REORDER_CLICKED = "Reorder Clicked"
    const val OPTIMIZE_ROUTE_CLICKED = "Optimize Route Clicked"

    //region New FO
    const val DRIVER_REQUESTED_FO = "driver_requested_fo"
    const val DELETED_DRIVER_REQUESTED_FO = "deleted_driver_requested_fo"
    const val DRIVER_REQUEST_ACCEPTED = "driver_request_accepted"
    const val DRIVER_REQUEST_REJECTED = "driver_request_rejected"
    //endregion

    const val SIGNED_UP = "Signed Up"
    const val FINISHED_LOADING = "Finished Loading"
    const val DUTY_STATUS_CHANGED = "Duty Status Changed"
    const val DRIVER_REFERRED = "Driver Referred"

    const val MITRA_LOAN_DETAIL_VIEWED = "Mitra Loan Detail Viewed"
    const val IN_APP_UPDATE_VIEWED = "In-App Force Update Shown"
    const val IN_APP_FLEX_UPDATE_VIEWED = "In-App Flexible Update Shown"
    const val FORCE_UPDATE_POPUP = "App update popup screen"
    const val APP_TASK_REMOVED = "App Task Removed"
    const val DEVICE_SWITCH_ON = "Device Switch On"
    const val DEVICE_SWITCH_OFF = "Device Switch Off"

    //region pwd
    const val PWD_CHANGED = "Password Changed"
    //endregion

    // Leaderboard
    const val LEADERBOARD_VIEWED = "leaderboard_viewed"

    const val DOC_UPLOADED = "Uploaded"
    const val DOC_UPLOAD_FAILED = "UploadFailed"
    //endregion

    /**
     * User Properties
     */
    fun onUserLogin(application: Application, profileInfo: Map<String, Any>) {
        try {
            Log.i(TAG, "onUserLogin - $profileInfo")
            // When getDefaultInstance yields null, the safe call skips the login, and only the
            // Log.i line above shows that it was attempted.
            CleverTapAPI.getDefaultInstance(application)?.onUserLogin(profileInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * User Properties
     */
    fun pushProfile(application: Application, profileInfo: Map<String, Any>) {
        try {
            Log.i(TAG, "pushProfile - $profileInfo")
            // Unlike onUserLogin above, pushProfile updates properties of the current CleverTap
            // profile without switching to another identity.
            CleverTapAPI.getDefaultInstance(application)?.pushProfile(profileInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pushCurrentLocation(application: Application, currentLocation: Location) {
        try {
            Log.i(TAG, "pushCurrentLocation - $currentLocation")
            // Hands the Location to CleverTap through setLocation. No event is pushed by this
            // call.
            CleverTapAPI.getDefaultInstance(application)?.setLocation(currentLocation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FCM
     */
    fun registerFcmId(context: Context, fcmId: String) {
        try {
            // The true argument is the register flag of pushFcmRegistrationId, so the token is
            // registered rather than unregistered. This method takes a plain Context instead of an
            // Application, so callers without an Application can use it.
            CleverTapAPI.getDefaultInstance(context)?.pushFcmRegistrationId(fcmId, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Events*/
    fun pushEvent(
        application: Application,
        eventName: String,
        eventAction: Map<String, Any?>? = null
    ) {
        try {

            // trimMargin drops the leading blank line and everything up to and including each
            // leading "|". This yields two lines such as "eventName - Trip Start " and "
            // eventAction - null".
            Log.i(
                TAG,
                """
            |eventName - $eventName 
            | eventAction - $eventAction""".trimMargin()
            )

            CleverTapAPI.getDefaultInstance(application)?.apply {
                // A null map and an empty map both use the name-only overload, so CleverTap does
                // not receive an empty property map from this method. For example, emptyMap()
                // records just the event name.
                if ((eventAction?.size ?: 0) > 0)
                    pushEvent(eventName, eventAction)
                else
                    pushEvent(eventName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends extraInfo in two ways: each entry is set as a Firebase user property by its string
     * form, and then the whole map is pushed to CleverTap as the properties of screenEvent.
     */
    private fun callCleverTapScreenEvent(
        application: Application,
        screenEvent: String,
        extraInfo: Map<String, Any>
    ) {
        try {

            // Firebase.analytics uses the default Firebase app, so the application argument serves
            // only the CleverTap lookup below.
            Firebase.analytics.run {
                extraInfo.forEach { (key, value) ->
                    setUserProperty(key, value.toString())
                }
            }

            CleverTapAPI.getDefaultInstance(application)?.pushEvent(screenEvent, extraInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
