package com.mellefen.service.location

import android.util.Log

/**
 * This class uses the Kalman filter to process latitude/longitude estimates.
 */
class KalmanLatLong(private var qMetresPerSecond: Float) {

    var consecutiveRejectCount: Int = 0
    private var variance: Float = -1F // NEGATIVE if we are not yet tracking

    private var timeStampMilliSeconds: Long = 0
    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set

    fun process(newLatitude: Double, newLongitude: Double, newAccuracy: Float, newTimeStamp: Long, newSpeed: Float) {
        var accuracyInMeters = newAccuracy
        qMetresPerSecond = newSpeed
        if (accuracyInMeters < MIN_ACCURACY) {
            accuracyInMeters = MIN_ACCURACY
        }
        Log.d(TAG, "Process Before Variance -> " + variance)
        if (variance < 0) {
            // If we are uninitialized, use the given values directly
            timeStampMilliSeconds = newTimeStamp
            latitude = newLatitude
            longitude = newLongitude
            variance = accuracyInMeters * accuracyInMeters
        } else {
            // 1. Predict the noise variance for the new time provided
            val timeIncrementMilliSeconds = newTimeStamp - timeStampMilliSeconds
            if (timeIncrementMilliSeconds > 0) {
                // Noise increases with time. Multiply it by the speed at which is traveling.
                variance += (timeIncrementMilliSeconds * newSpeed * newSpeed / 1000).toFloat()
                timeStampMilliSeconds = newTimeStamp
            }

            // 2. Updating the estimated random path with one more measurement.

            // The Kalman gain is the estimate variance divided by the total variance
            // (estimate + measurement)
            val kalmanGain = variance / (variance + accuracyInMeters * accuracyInMeters)


            // The ansatz is that the new measured location is not on the random path.
            // So, get close to it, with amount of 'kalman_gain'.
            latitude += kalmanGain * (newLatitude - latitude)
            longitude += kalmanGain * (newLongitude - longitude)


            // Update the total variance for the new location estimate.
            // After update, the new location should have a total variance of 'variance*(1 - kalman_gain)'.
            // This is so since we combine the possible known locations (distributed according to 'variance') and
            // the newly measured point (distributed according to accuracy*accuracy).
            variance *= 1 - kalmanGain
        }
        Log.d(TAG, "Process After Variance -> " + variance)
    }

    companion object {
        private const val MIN_ACCURACY = 1F
        const val TAG = "KalmanLatLong"

    }
}
