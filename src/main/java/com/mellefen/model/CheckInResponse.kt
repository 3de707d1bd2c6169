/*
 * Holds the server's check-in reply, read by Gson from the check_in and hub keys; absent keys keep
 * the false and null defaults.
 */
package com.mellefen.model

import com.mellefen.model.order.HubDetail
import com.google.gson.annotations.SerializedName

data class CheckInResponse(
    @SerializedName("check_in")
    val checkIn: Boolean = false,
    @SerializedName("hub")
    val hubDetail: HubDetail? = null
)
