/*
 * Carries a nullable key/value string pair, mapped from JSON by Gson and passed between Android
 * components through a Parcel.
 */
package com.mellefen.model.mitra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attribute> {
        override fun createFromParcel(parcel: Parcel): Attribute {
            // Reads key then value, the same order writeToParcel writes them; changing either
            // order would swap the two fields.
            return Attribute(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Attribute?> {
            return arrayOfNulls(size)
        }
    }
}
