/*
 * Holds the fields of a registration request body, which Gson maps to snake_case JSON keys through
 * each SerializedName annotation. Every property is nullable and defaults to null, so callers set
 * only what applies; Gson leaves null fields out of its output by default.
 */
package com.mellefen.model.auth

import com.mellefen.model.device.LocationDetails
import com.google.gson.annotations.SerializedName

/**
 * Only city and fleetInviteCode are var, so only they can be reassigned after construction.
 */
data class RegisterRequest(
    @SerializedName("country_code")val countryCode: String? = null,
    @SerializedName("location_details") val locationDetails: LocationDetails? = null,
    @SerializedName("isd_code") val isdCode: String? = null,
    @SerializedName("name") val name: String? =null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("is_driver") val isDriver: Boolean? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("is_vendor") val isVendor: Boolean? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("fleet_invite_code") var fleetInviteCode: String? = null,
    @SerializedName("send_otp") val sendOtp: Boolean? = null,

)
