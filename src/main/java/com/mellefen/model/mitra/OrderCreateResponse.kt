/*
 * Reply to order creation, carrying the new order's number.
 */
package com.mellefen.model.mitra

import com.google.gson.annotations.SerializedName

data class OrderCreateResponse (
    @SerializedName("order_number")
    val orderNumber: String
)
