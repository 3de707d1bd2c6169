/*
 * A waypoint record holding a driver's trip, stop and order identifiers along with location,
 * device, app and vehicle details. Each field carries a Gson @SerializedName name for JSON and, on
 * most fields, a Firebase @PropertyName name, so the same object can be written to and read from
 * both.
 */
package com.mellefen.model.location

import com.mellefen.model.user.Vehicle
import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which
 * Firebase's object mapper needs to create instances when reading.
 */
data class WayPointDataModel(@SerializedName("tripId") var tripId: String? = null, @SerializedName("driverId") @PropertyName("driverId") val driverId : String? = null,
                             @SerializedName("contractId") var contractId: String? = null, @SerializedName("stopId") var stopId: String? = null,
                             @SerializedName("orderId") var orderId: String? = null, @SerializedName("city") @get:PropertyName("city") val city: String? = null, @SerializedName("online") @get:PropertyName("online") val online: Boolean = false,
                             @SerializedName("location") @get:PropertyName("location") val location: LocationDataModel? = null,
                             @SerializedName("locationInfo") @get:PropertyName("locationInfo") val locationInfo: LocationDataModel? = null,
                             @SerializedName("appInfo") @get:PropertyName("appInfo") val appInfo: AppInfoModel = AppInfoModel("13.4.2", "268"),
                             @SerializedName("deviceInfo") @get:PropertyName("deviceInfo") val deviceInfo: DeviceInfoModel? = null,
                             @SerializedName("vehicleInfo") @get:PropertyName("vehicleInfo") val vehicleInfo: Vehicle? = null, @SerializedName("seqId") @get:PropertyName("seqId") val seqId: Int = 0, @SerializedName("tripDistance") var tripDistance: Double? = null,
                             @SerializedName("tripStatus") var tripStatus: String? = null,
                             @get:PropertyName("deviceTimeStamp") val deviceTimeStamp : String? = null)
