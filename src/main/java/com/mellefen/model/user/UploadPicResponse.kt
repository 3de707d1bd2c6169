/*
 * Gson-mapped upload result holding the value under the "photo" key.
 */
package com.mellefen.model.user

import com.google.gson.annotations.SerializedName

data class UploadPicResponse(
    @SerializedName("photo")
    val photo: String? = null
)
