/*
 * Holds a trip's state as Gson reads it from the JSON fields named in each annotation, and derives
 * status checks and a numeric next stop id from the raw strings. Each status check compares text
 * ignoring case, so a null status makes it false.
 */
package com.mellefen.model.trips

import com.google.gson.annotations.SerializedName

data class TripResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("loaded_at") val loadedAt: String? = null,
    @SerializedName("started_at") val startedAt: String? = null,
    @SerializedName("cost_components") var costComponents: MutableList<CostComponentModel>? = null,
    @SerializedName("next_stop_id") var nextStopId: String? = null,
    @SerializedName("completed_stops_id") val completedStopIds: MutableList<String>? = mutableListOf(),
    @SerializedName("total_amount") val totalAmount: Double? = 0.0,
    @SerializedName("allow_payment_selection") val allowPaymentSelection: String? = null,
    @SerializedName("payment_mode") val paymentMode: String? = null,
    @SerializedName("sync") var sync: Boolean? = false
) {
    val isCompleted: Boolean
        get() = "Completed".equals(status, ignoreCase = true)

    val isAllStopsDone: Boolean
        get() = "All-Stops-Done".equals(status, ignoreCase = true)


    fun isInProgress() = status.equals("In-Progress", true)


    fun isFinishLoading() = status.equals("Vehicle-Loading", true)

    // Parsed next stop id; null when missing or not positive
    val getNextStopId: Long?
        get() {
            if (nextStopId.isNullOrEmpty()) {
                return null
            }
            // toLong throws NumberFormatException on non-numeric text, so "abc" fails here instead
            // of giving null; "0" parses but is rejected below.
            val nextId: Long? = nextStopId?.toLong()
            return if (nextId != null && nextId > 0) nextId else null
        }


}
