/*
 * Turns an Android Location fix into a data object that serializes with the same m-prefixed keys
 * through both Gson and Firebase. The companion factory reads the fix once. It fills in
 * coordinates, altitude, accuracy, speed, provider, time and bearing, and derives a formatted
 * timestamp string and a GeoPoint text form. The other accuracy fields and the elapsed-time field
 * keep their zero defaults.
 */
package com.mellefen.model.location

import android.location.Location
import com.mellefen.model.GeoPoint
import com.mellefen.utilities.convertToString
import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor for
 * Firebase's object mapper. The paired get/set PropertyName annotations keep Firebase keys equal
 * to the Gson names. Being var, those properties also give the mapper setters to write through.
 */
data class LocationDataModel(
    @SerializedName("gpsisodatetime")
    val gpsisodatetime: String? = null,

    @set:PropertyName("mAccuracy")
    @get:PropertyName("mAccuracy")
    @SerializedName("mAccuracy")
    var mAccuracy: Double? = null,

    @set:PropertyName("mAltitude")
    @get:PropertyName("mAltitude")
    @SerializedName("mAltitude")
    var mAltitude: Double? = null,

    @set:PropertyName("mBearing")
    @get:PropertyName("mBearing")
    @SerializedName("mBearing")
    var mBearing: Float? = null,

    @set:PropertyName("mBearingAccuracyDegrees")
    @get:PropertyName("mBearingAccuracyDegrees")
    @SerializedName("mBearingAccuracyDegrees")
    var mBearingAccuracyDegrees: Float = 0f,

    @set:PropertyName("mElapsedRealtimeNanos")
    @get:PropertyName("mElapsedRealtimeNanos")
    @SerializedName("mElapsedRealtimeNanos")
    var mElapsedRealtimeNanos: Long = 0L,

    @SerializedName("mGeoPoint")
    val geoPoint: String? = null,

    @set:PropertyName("mLatitude")
    @get:PropertyName("mLatitude")
    @SerializedName("mLatitude")
    var mLatitude: Double? = null,

    @set:PropertyName("mLongitude")
    @get:PropertyName("mLongitude")
    @SerializedName("mLongitude")
    var mLongitude: Double? = null,

    @set:PropertyName("mProvider")
    @get:PropertyName("mProvider")
    @SerializedName("mProvider")
    var mProvider: String? = null,

    @set:PropertyName("mSpeed")
    @get:PropertyName("mSpeed")
    @SerializedName("mSpeed")
    var mSpeed: Float = 0f,

    @set:PropertyName("mSpeedAccuracyMetersPerSecond")
    @get:PropertyName("mSpeedAccuracyMetersPerSecond")
    @SerializedName("mSpeedAccuracyMetersPerSecond")
    var mSpeedAccuracyMetersPerSecond: Float= 0f,

    @set:PropertyName("mTime")
    @get:PropertyName("mTime")
    @SerializedName("mTime")
    var mTime: Long = 0L,

    @set:PropertyName("mVerticalAccuracyMeters")
    @get:PropertyName("mVerticalAccuracyMeters")
    @SerializedName("mVerticalAccuracyMeters")
    var mVerticalAccuracyMeters: Float = 0f
) {
    companion object {

        /**
         * Creates new instance of LocationDataModel based on the location details
         * @param location Location instance
         * @return LocationDataModel instance
         */
        fun prepareLocationData(location: Location): LocationDataModel {

            // When the fix carries no speed, 0.0f is stored, which matches the field's default.
            // Otherwise the platform speed, in metres per second, is copied.
            val speed = if (!location.hasSpeed()) {
                0.0f
            } else {
                location.speed
            }

            // Location.time is milliseconds since the Unix epoch. convertToString formats it with
            // this pattern: year-month-day, a literal T, hours:minutes:seconds, then a zone
            // offset.
            val gps_iso_datetime = location.time.convertToString(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
            )

            // Built from the same latitude and longitude that are stored separately, so the text
            // form and the numeric fields describe one point.
            val geoPoint = GeoPoint(
                location.latitude,
                location.longitude
            )

            // The named arguments leave mBearingAccuracyDegrees, mElapsedRealtimeNanos,
            // mSpeedAccuracyMetersPerSecond and mVerticalAccuracyMeters at their 0 defaults.
            // Accuracy is widened from Float to Double, and the raw epoch milliseconds are kept in
            // mTime alongside the formatted string.
            return LocationDataModel(
                gpsisodatetime = gps_iso_datetime,
                geoPoint = geoPoint.toString(),
                mLatitude = location.latitude,
                mLongitude = location.longitude,
                mAltitude = location.altitude,
                mAccuracy = location.accuracy.toDouble(),
                mSpeed = speed,
                mProvider = location.provider,
                mTime = location.time,
                mBearing = location.bearing
            )
        }
    }

}
