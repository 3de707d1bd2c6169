/*
 * Pairs optional battery info with an optional timestamp string, both serialized by Gson under
 * matching keys.
 */
package com.mellefen.model.location

import com.mellefen.model.device.BatteryInfo
import com.google.gson.annotations.SerializedName

data class DeviceInfoModel constructor(

    @SerializedName("batteryInfo")
    val batteryInfo: BatteryInfo? = null,

    @SerializedName("timeStamp")
    val timeStamp: String? = null
)
