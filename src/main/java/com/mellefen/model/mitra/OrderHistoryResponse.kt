/*
 * Past orders read from the JSON list "order_history", each with a status plus optional date,
 * product and brand strings; the list itself may be null.
 */
package com.mellefen.model.mitra

import com.google.gson.annotations.SerializedName

data class OrderHistoryResponse(
    @SerializedName("order_history")
    val orders: List<OrderInfo>? = null
) {
    data class OrderInfo(
        @SerializedName("status")
        val status: String,
        @SerializedName("order_date")
        val orderDate:String? = null,
        @SerializedName("product")
        val product:String? = null,
        @SerializedName("brand")
        val brand:String?=null
    )
}
