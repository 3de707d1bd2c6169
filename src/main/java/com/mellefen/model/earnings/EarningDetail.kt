/*
 * Gson-mapped record for one earning entry: its time span, customer, trip count, net pay, payment
 * type and a nullable list of trip details; EarningResponse groups these entries by sequence.
 */
package com.mellefen.model.earnings

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so the class also gets a no-argument constructor.
 */
data class EarningDetail(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("sequence")
    val sequence: Int = 0,
    @SerializedName("start_datetime")
    val startDatetime: String? = null,
    @SerializedName("end_datetime")
    val endDatetime: String? = null,
    @SerializedName("customer")
    val customer: String? = null,
    @SerializedName("trip_count")
    val tripCount: Int = 0,
    @SerializedName("net_pay")
    val netPay: Double = 0.0,
    @SerializedName("calculation_breakup")
    val calculationBreakup: String? = null,
    @SerializedName("trip_details")
    val tripInfos: List<TripInfo>? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null
)
