/*
 * A referred driver's phone number, city and message, all nullable, made Parcelable through
 * @Parcelize.
 */
package com.mellefen.model.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferredDriver(
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable
