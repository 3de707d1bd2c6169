/*
 * Gson model that maps snake_case JSON keys onto a vehicle's model name, class and list of body
 * types.
 */
package com.mellefen.model.user.verification

import com.google.gson.annotations.SerializedName

data class VehicleType(
    @SerializedName("model_name")
    val modelName: String,

    @SerializedName("vehicle_class")
    val vehicleClass: String,

    @SerializedName("body_type")
    val bodyType: List<String> = emptyList()
)
