/*
 * Pairs a driver id and trip id with a waypoint JSON string and a creation timestamp, and records
 * are meant to be built through the companion factory.
 */
package com.mellefen.model.trips

import com.mellefen.utilities.DateTimeUtil

data class OfflineLocation(

    val id: Long = 0,

    val driverId: Long,

    val tripId: Long,

    val wayPoint: String,

    val createdTime: String
) {
    companion object {
        /**
         * Leaves id at 0 and stores an empty createdTime if the timestamp call returns null.
         */
        fun prepareOfflineData(driverId: Long, tripId: Long, wayPointJson: String): OfflineLocation {
            return OfflineLocation(
                driverId = driverId,
                tripId = tripId,
                wayPoint = wayPointJson,
                createdTime = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ") ?: ""
            )
        }
    }
}
