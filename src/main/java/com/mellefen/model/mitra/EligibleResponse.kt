/*
 * Eligibility reply read from JSON: a status and a message, both nullable.
 */
package com.mellefen.model.mitra

import com.google.gson.annotations.SerializedName

data class EligibleResponse (
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
