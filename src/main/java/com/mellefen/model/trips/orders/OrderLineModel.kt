/*
 * Gson-mapped order-line response holding SKU lines, a cash-on-delivery amount defaulting to zero,
 * a nullable update flag defaulting to false, and an optional message.
 */
package com.mellefen.model.trips.orders

import com.google.gson.annotations.SerializedName

data class OrderLineModel(
    @SerializedName("data") val data: List<SkuModel>? = null,
    @SerializedName("cod_amount") val codAmount: Double = 0.0,
    @SerializedName("is_updated") val isUpdated: Boolean? = false,
    @SerializedName("message") val message: String? = null
)
