/*
 * The parts of a postal address; postalCode maps to the JSON key postcode, and any field may be
 * null.
 */
package com.mellefen.model.user

import com.google.gson.annotations.SerializedName

data class AddressDetail(
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("postcode")
    val postalCode: String? = null
)
