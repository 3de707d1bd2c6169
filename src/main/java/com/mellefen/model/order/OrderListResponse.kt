/*
 * Wraps the order list that Gson reads from the "order_list" key.
 */
package com.mellefen.model.order

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("order_list") val orders: List<OrderDetail>?
)
