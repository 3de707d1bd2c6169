/*
 * Holds one trip's details as read from JSON, and can be passed between Android components as a
 * Parcelable. Gson fills each property from the snake_case key named in its SerializedName
 * annotation. Every value, including times, distance and counts, is kept as a nullable String.
 */
package com.mellefen.model.earnings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. Because every parameter
 * defaults to null, a missing JSON key leaves its property null, so callers must handle null.
 */
@Parcelize
data class TripInfo(
    @SerializedName("planned_start_time")
    var plannedStartTime: String? = null,
    @SerializedName("actual_start_time")
    var actualStartTime: String? = null,
    @SerializedName("actual_end_time")
    var actualEndTime: String? = null,
    @SerializedName("total_distance")
    var totalDistance: String? = null,
    @SerializedName("total_time")
    var totalTime: String? = null,
    @SerializedName("area1")
    var area1: String? = null,
    @SerializedName("area2")
    var area2: String? = null,
    @SerializedName("customer_name")
    var customerName: String? = null,
    @SerializedName("total_cash_collected")
    var totalCashCollected: String? = null,
    @SerializedName("assigned")
    var assigned: String? = null,
    @SerializedName("rejected")
    var rejected: String? = null,
    @SerializedName("attempted")
    var attempted: String? = null,
    @SerializedName("delivered")
    var delivered: String? = null
) : Parcelable
