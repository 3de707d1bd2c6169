/*
 * Holds a device's battery snapshot, with fields mapped to JSON keys by Gson, and makes it
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order. Adding, removing
 * or reordering a field in one place without the other shifts every later read. The nullable Int
 * and Boolean each carry a presence marker ahead of their value.
 */
package com.mellefen.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BatteryInfo(

    @SerializedName("LastChargingPluggedDateTime")
    val lastChargingPluggedDateTime: String? = null,
    @SerializedName("LastChargingUnPluggedDateTime")
    val lastChargingUnPluggedDateTime: String? = null,
    @SerializedName("batteryLevel")
    val batteryLevel: Int? = null,
    @SerializedName("chargingMode")
    var chargingMode: String? = null,
    @SerializedName("chargingStatus")
    val chargingStatus: Boolean? = null,
    @SerializedName("significantLevel")
    val significantLevel: String? = null,
    @SerializedName("significantLowLevelDateTime")
    val significantLowLevelDateTime: String? = null,
    @SerializedName("significantOkayLevelDateTime")
    val significantOkayLevelDateTime: String? = null

) : Parcelable {
    // Nullable values are preceded by an int marker: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastChargingPluggedDateTime)
        parcel.writeString(lastChargingUnPluggedDateTime)
        // A null level writes only the 0 marker; a level of 80 writes 1 and then 80, and the
        // constructor reads those two ints in that order.
        if (batteryLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(batteryLevel)
        }
        parcel.writeString(chargingMode)
        if (chargingStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean travels as an int, so true becomes 1 and the constructor turns any
            // nonzero value back into true.
            parcel.writeInt(if (chargingStatus) 1 else 0)
        }
        parcel.writeString(significantLevel)
        parcel.writeString(significantLowLevelDateTime)
        parcel.writeString(significantOkayLevelDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryInfo> {
        override fun createFromParcel(parcel: Parcel): BatteryInfo {
            return BatteryInfo(parcel)
        }

        /**
         * The slots start as null, ready for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<BatteryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
