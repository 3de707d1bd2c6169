/*
 * Holds a page of trips from the response and turns it into a UI model grouped by date.
 * validateData() must be called first: it formats the summary totals and fills each trip's
 * completedDt, which toCompletedTripUiModel then uses as the grouping key.
 */
package com.mellefen.model.user.trip

import com.mellefen.extension.toPrice
import com.google.gson.annotations.SerializedName

data class UserTripResponse(
    @SerializedName("trip_params") var tripParams: TripParams,
    @SerializedName("trips") var trips: Trips) {

    fun validateData() {
        tripParams.validateData()
        val tripResult = trips.tripResult
        if (tripResult != null) {
            for (result in tripResult) {
                result.updateFormat()
            }
        }
    }

    data class TripParams(@SerializedName("total_distance") val totalDistance: Double? = null,
                          @SerializedName("total_time") val totalTime: Double? = null) {


        // Total time formatted as hours and minutes
        var formattedTotalTime = ""
        var formattedTotalDistance = ""

        fun validateData() {
            val totalMinutes: Double = totalTime ?: 0.0

            val builder = StringBuilder()

            // A null or non-positive total leaves formattedTotalTime empty. For example, 125.0
            // gives hr 2 and mins 5, so the text is "2 hrs 5 mins". toInt drops fractions, so 90.7
            // gives "1 hrs 30 mins".
            if (totalMinutes > 0) {

                val hr = (totalMinutes / 60).toInt()
                val mins = (totalMinutes % 60).toInt()

                if (hr > 0) {
                    builder.append("$hr hrs")
                }

                if (mins > 0) {
                    builder.append(" $mins mins")
                }
            }

            formattedTotalTime = builder.toString()

            // Follows the price format.
            formattedTotalDistance = totalDistance.toPrice()

        }

    }

    data class Trips(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("next") val next: Int? = null,
        @SerializedName("previous") val previous: Int? = null,
        @SerializedName("result") val tripResult: List<TripResult>? = null)

    val toCompletedTripUiModel: CompletedTripUiModel
        get() {
            val tripParams = this.tripParams
            val tripResult = trips.tripResult
            val tripList = tripResult ?: listOf()

            // Map of key is completedDt and the value is the list of TripResult
            val tripMap = mutableMapOf<String, MutableList<TripResult>>()

            // This will maintain the order of the list.
            tripList.forEach { tripResult ->
                val completedDt = tripResult.completedDt ?: "N/A"
                // Trips with the same date string share one list. Trips whose completedDt is still
                // null, such as when validateData() was not called, are grouped under "N/A".
                val list = tripMap.getOrPut(completedDt) { mutableListOf() }
                list.add(tripResult)
            }

            // The total comes from the response's count field, not from the list size, so it can
            // differ from the number of grouped trips.
            return CompletedTripUiModel(tripParams, tripMap, trips.count ?: 0)
        }
}
