/*
 * Describes a hub as parsed by Gson from JSON: an id, a name, a shipping address, a list of
 * pincodes and a QR code string.
 */
package com.mellefen.model.trips

import com.mellefen.model.trips.address.ShippingAddressModel
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor exists and absent keys leave id at 0
 * and the rest null.
 */
data class HubModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: ShippingAddressModel? = null,
    @SerializedName("pincodes")
    val pincodes: List<String>? = null,
    @SerializedName("qr_code")
    val qrCode: String? = null
)
