/*
 * Carries app and device identifiers mapped to snake_case JSON keys through Gson annotations;
 * every field is nullable and defaults to null.
 */
package com.mellefen.model.device

import com.google.gson.annotations.SerializedName

data class DeviceDetails(

    @SerializedName("os_version")
    val osVersion: String? = null,
    @SerializedName("app_version_code")
    val appVersionCode: Int? = null,
    @SerializedName("app_version_name")
    val appVersionName: String? = null,
    @SerializedName("imei_number")
    val imeiNumber: String? = null,
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("sim_network")
    val simNetwork: String? = null
)
