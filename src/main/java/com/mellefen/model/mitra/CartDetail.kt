/*
 * Describes a cart parsed from JSON (basket, pickup address, hub and products) and sums what is
 * payable from its products.
 */
package com.mellefen.model.mitra

import com.google.gson.annotations.SerializedName

data class CartDetail (
    @SerializedName("basket_id")
    var basketId: Long? = null,
    @SerializedName("pickup_address")
    val pickupAddress: String? = null,
    @SerializedName("hub_id")
    val hubId: Int? = null,
    var products: MutableList<ProductDetail>? = mutableListOf()
) {

    val totalPayable: Double
        get() {
            var total = 0.0
            if (!products.isNullOrEmpty())
                products!!.forEach {
                    // A null quantity counts as 0; e.g. price 50.0 with quantity 3 adds 150.0.
                    // Null or empty products give 0.0.
                    total += it.eachItemFinalPrice * (it.quantity ?: 0)
                }
            return total
        }
}
