package com.mellefen.service.location

import kotlin.math.sqrt

class KalmanLatLongV2(private var qMetresPerSecond: Float) {

    private var timeStampMilliSeconds: Long = 0
    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set
    val accuracy: Float
        get() = sqrt(variance.toDouble()).toFloat()
    var consecutiveRejectCount: Int = 0

    private var variance: Float = -1F // NEGATIVE if we are not yet tracking

    fun process(newLatitude: Double, newLongitude: Double, newAccuracy: Float, elapsedTimeInMillis: Long, newMetresPerSecond: Float) {
        var accuracyInMeters = newAccuracy
        qMetresPerSecond = newMetresPerSecond
        if (accuracyInMeters < MIN_ACCURACY) {
            accuracyInMeters = MIN_ACCURACY
        }
        if (variance < 0) {
            // If we are uninitialized, use the given values directly
            timeStampMilliSeconds = elapsedTimeInMillis
            latitude = newLatitude
            longitude = newLongitude
            variance = accuracyInMeters * accuracyInMeters
        } else {
            // 1. Predict the noise variance for the new time provided
            val timeIncrementMilliSeconds = elapsedTimeInMillis - timeStampMilliSeconds
            if (timeIncrementMilliSeconds > 0) {
                // Noise increases with time. Multiply it by the speed at which is traveling.
                variance += (timeIncrementMilliSeconds * newMetresPerSecond * newMetresPerSecond / 1000).toFloat()
                timeStampMilliSeconds = elapsedTimeInMillis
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
    }

    companion object {
        private const val MIN_ACCURACY = 1F

    }
}
