/*
 * Carries a notify URL and a token that Gson fills from same-named JSON fields.
 */
package com.mellefen.model.trips

import com.google.gson.annotations.SerializedName

data class UPITokenResponse(
    @SerializedName("notifyUrl") val notifyUrl: String? = null,
    @SerializedName("token") val token: String? = null
)
