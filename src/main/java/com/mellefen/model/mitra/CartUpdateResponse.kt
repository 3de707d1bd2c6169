/*
 * Reply to a cart change: a message and the new cart count.
 */
package com.mellefen.model.mitra

import com.google.gson.annotations.SerializedName

data class CartUpdateResponse (
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("cart_count")
    val cartCount: Int? = null
)
