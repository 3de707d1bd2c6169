/*
 * Parcelable, Gson-mapped vehicle record whose fields are all nullable and default to null.
 */
package com.mellefen.model.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A null isActive means no value was given, which is distinct from false.
 */
@Parcelize
data class Vehicle(
    @SerializedName("vehicle_model")
    val vehicleModel: String? = null,
    @SerializedName("registration_certificate_number")
    val rcNumber: String? = null,
    @SerializedName("vehicle_class")
    val vehicleClass: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null
) : Parcelable
