/*
 * Id and name of a supply source, parcelled by hand instead of through @Parcelize.
 */
package com.mellefen.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SupplySource(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
) : Parcelable {

    /**
     * createFromParcel reads in this same order, id then name, so the writes and reads must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SupplySource> {
        override fun createFromParcel(parcel: Parcel): SupplySource {
            return SupplySource(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SupplySource?> {
            return arrayOfNulls(size)
        }
    }
}
