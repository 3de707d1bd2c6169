/*
 * Gson-mapped referred-driver record whose dates and bonus fields stay strings; name and cityId
 * have no defaults, so code constructing it must supply them.
 */
package com.mellefen.model.refer

import com.google.gson.annotations.SerializedName

data class ReferralDriverModel (
        @SerializedName("name") val name: String,
        @SerializedName("created_date") val createdDate: String = "",
        @SerializedName("bonus_amount") val bonusAmount: String = "",
        @SerializedName("phone_number") val phoneNumber: String = "",
        @SerializedName("bonus_generated") val bonusGenerated: String = "",
        @SerializedName("city_id") val cityId :Int
)
