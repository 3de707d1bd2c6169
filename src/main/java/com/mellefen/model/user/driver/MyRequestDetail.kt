/*
 * Carries one request record that Gson fills from JSON, mapping snake_case keys onto Kotlin
 * properties.
 */
package com.mellefen.model.user.driver

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default, so every other field is nullable and becomes null when left out of a
 * constructor call.
 */
data class MyRequestDetail(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String? = null,
    @SerializedName("owner_name") val ownerName: String? = null,
    @SerializedName("driver_name") val driverName: String? = null,
    @SerializedName("created_time") val createdTime: String? = null,
    @SerializedName("modified_time") val modifiedTime: String? = null
)
