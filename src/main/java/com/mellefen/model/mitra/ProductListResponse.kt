/*
 * Gson target for a product list reply: optional filter strings and products.
 */
package com.mellefen.model.mitra

import com.google.gson.annotations.SerializedName

data class ProductListResponse(
    @SerializedName("filters") val filters: List<String>?,
    @SerializedName("products") val products: List<Product>?
)
