/*
 * Models one completed trip as parsed by Gson from snake_case JSON keys, with every field
 * nullable. Callers run updateFormat() to derive display date strings from completedAt before
 * trips are grouped by date.
 */
package com.mellefen.model.user.trip

import com.mellefen.utilities.replaceDateFormat
import com.google.gson.annotations.SerializedName

data class TripResult(@SerializedName("completed_at") val completedAt: String? = null,
                      @SerializedName("customer_name") val customerName: String? = null,
                      @SerializedName("num_of_stops") val numOfStops: Int? = null,
                      @SerializedName("started_at") val startedAt: String? = null,
                      @SerializedName("total_cash_collected") val totalCashCollected: String? = null,
                      @SerializedName("total_distance") val totalDistance: String? = null,
                      @SerializedName("total_time") val totalTime: String? = null,
                      @SerializedName("trip_number") val tripNumber: String? = null) {


    // Date and time parts of completedAt, filled by updateFormat()
    var completedDt: String? = null
    private var completedTime: String? = null

    /**
     * Reformats the same completedAt string twice, reading it with the pattern "MMM dd, yyyy
     * HH:mm". It must run before any grouping that reads completedDt, or completedDt stays null.
     */
    fun updateFormat() {
        // Format completedAt
        completedDt = completedAt.replaceDateFormat("MMM dd, yyyy HH:mm", "MMM dd, yyyy")
        completedTime = completedAt.replaceDateFormat("MMM dd, yyyy HH:mm", "hh:mm aa")
    }

}
