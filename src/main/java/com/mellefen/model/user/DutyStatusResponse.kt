package com.mellefen.model.user

import com.google.gson.annotations.SerializedName

data class DutyStatusResponse(
    @SerializedName("hubs")
    val hubs: List<HubDetail>? = null
) {

    // A hub the driver reports at; its position and QR code drive the automatic check-in
    data class HubDetail(
        @SerializedName("id")
        val id: Long,
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null,
        @SerializedName("qr_code")
        val qrCode: String? = null
    )
}
