/*
 * Holds one driver vehicle deserialized by Gson from JSON keys id, number, vehicle_model,
 * vehicle_type and vehicle_class, and makes it Parcelable. writeToParcel writes the five strings
 * in declaration order and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.mellefen.model.gamification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DriverVehicle(
    @SerializedName("id")
    val vehicleId: String? = null,

    @SerializedName("number")
    val vehicleNumber: String? = null,

    @SerializedName("vehicle_model")
    val vehicleModel: String? = null,

    @SerializedName("vehicle_type")
    val vehicleType: String? = null,

    @SerializedName("vehicle_class")
    val vehicleClass: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null string is written as-is, and readString returns null for it on the reading side.
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleNumber)
        parcel.writeString(vehicleModel)
        parcel.writeString(vehicleType)
        parcel.writeString(vehicleClass)
    }

    companion object CREATOR : Parcelable.Creator<DriverVehicle> {
        override fun createFromParcel(parcel: Parcel): DriverVehicle {
            // Arguments map to the constructor by position, so this order must match both the
            // class and writeToParcel.
            return DriverVehicle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DriverVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
