/*
 * Suspend block that returns the gps-off date time string stored in the given trip preference,
 * which may be null.
 */
package com.mellefen.service.location

import com.mellefen.preferences.TripPreference
import kotlinx.coroutines.CoroutineScope

internal class LocationServiceOnGpsConnectionStateGpsOffDateTimeClosure1x1(
    private val tripPreference: TripPreference
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return  tripPreference.gpsOffDateTime
    }
}
