/*
 * Holds one driver under a fleet owner as Gson reads it from JSON. Only id is required; every
 * other field may be null or absent, and vehicles nests FoVehicle entries.
 */
package com.mellefen.model.user.fleetowner

import com.google.gson.annotations.SerializedName

/**
 * The defaults for ownVehicle and vehicles apply when the object is built in Kotlin; both stay
 * nullable, so readers must handle null.
 */
data class FoDriver constructor(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("own_vehicle")
    val ownVehicle: Boolean? = false,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("father_name")
    val fatherName: String? = null,
    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("operating_city")
    val operatingCity: String? = null,
    @SerializedName("operating_city_id")
    val operatingCityId: Int? = null,
    @SerializedName("vehicles")
    val vehicles: List<FoVehicle>? = listOf()
) {

}
