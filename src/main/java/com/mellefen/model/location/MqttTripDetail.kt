/*
 * Models a trip-tracking payload whose properties map to JSON keys through Gson's SerializedName,
 * with nested location, vehicle, app and device sections.
 */
package com.mellefen.model.location

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a Kotlin caller can build one from any subset: absent values
 * stay null, seqId becomes 0, and each info section gets a fresh empty instance.
 */
data class MqttTripDetail(
    @SerializedName("tripId")
    var tripId: String? = null,
    @SerializedName("stopId")
    var stopId: String? = null,

    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("tripStatus")
    var tripStatus: String? = null,
    @SerializedName("tripDistance")
    var tripDistance: Double? = null,
    @SerializedName("driverId")
    val driverId: String? = null,
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @SerializedName("seqId")
    val seqId: Int = 0,
    @SerializedName("locationInfo")
    val locationInfo: LocationInfo? = null,
    @SerializedName("vehicleInfo")
    val vehicleInfo: VehicleInfo = VehicleInfo(),
    @SerializedName("appInfo")
    val appInfo: AppInfo = AppInfo(),
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo = DeviceInfo(),
    @SerializedName("deviceTimeStamp")
    val deviceTimeStamp: String? = null) {
    /**
     * Both coordinates are nullable, so a missing coordinate stays null rather than becoming 0.0.
     */
    data class LocationInfo(
        @SerializedName("mLatitude")
        var mLatitude: Double? = null,
        @SerializedName("mLongitude")
        var mLongitude: Double? = null)
    /**
     * VehicleInfo, AppInfo and DeviceInfo declare no properties, so Gson writes each as an empty
     * JSON object.
     */
    class VehicleInfo
    class AppInfo
    class DeviceInfo
}
