/*
 * Completion handler that logs the trip-detail job's failure with its cause at error level, or its
 * success at debug level.
 */
package com.mellefen.ui.trips

import android.util.Log

internal object TripViewModelFetchTripDetailsClosure : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            Log.e("TripActivity", "Trip Detail Job Failed!", cause)
        } else {
            Log.d("TripActivity", "Trip Detail Job Success")
        }
    }
}
