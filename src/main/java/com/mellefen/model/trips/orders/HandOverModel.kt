/*
 * Gson-mapped hand-over summary giving order counts per stop type and the cash collected; every
 * field may be null, so callers must handle missing values.
 */
package com.mellefen.model.trips.orders

import com.google.gson.annotations.SerializedName

data class HandOverModel(
    @SerializedName("orders") val orders: List<Order>? = null,
    @SerializedName("cash_collected") val cashCollected: Double? = null,
) {
    data class Order(
        @SerializedName("stop_type") val stopType: String? = null,
        @SerializedName("order_count") val orderCount: Int? = null
    )
}
