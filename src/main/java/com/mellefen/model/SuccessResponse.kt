/*
 * Gson-parsed success reply with an optional message and a nullable synch flag.
 */
package com.mellefen.model

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("synch")
    val synch: Boolean? = null,
)
