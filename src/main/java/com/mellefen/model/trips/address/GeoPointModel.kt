/*
 * Holds a typed point whose coordinates list puts longitude first and latitude second. It converts
 * the point into a map LatLng or an Android Location, and passes it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: type, presence
 * flag, size, values.
 */
package com.mellefen.model.trips.address

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class GeoPointModel(
    @SerializedName("type") var type : String? = null,
    @SerializedName("coordinates") var coordinates : List<Double>? = null
) : Parcelable {

    // Coordinates are stored as a presence flag, then the size and each value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        val values = coordinates
        if (values == null) {
            // A 0 flag marks a null list, unlike an empty list, which is written as 1 and then
            // size 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                parcel.writeDouble(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getLatLng(): LatLng? {
        // With fewer than two values this gives null; for example, [77.5, 12.9] yields
        // LatLng(12.9, 77.5).
        return if (coordinates == null || coordinates!!.size < 2) {
            null
        } else LatLng(coordinates!![1], coordinates!![0])
    }

    fun getLocation(name: String): Location? {
        if (coordinates == null || coordinates!!.size < 2) {
            return null
        }

        // The name becomes the Location's provider string.
        val location = Location(name)
        location.latitude = coordinates!![1]
        location.longitude = coordinates!![0]
        return location
    }

    companion object CREATOR : Parcelable.Creator<GeoPointModel> {
        override fun createFromParcel(parcel: Parcel): GeoPointModel {
            return GeoPointModel(parcel)
        }

        override fun newArray(size: Int): Array<GeoPointModel?> {
            return arrayOfNulls(size)
        }
    }
}
