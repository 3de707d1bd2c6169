/*
 * Describes one quality-check attribute, filled by Gson from JSON and carried between components
 * as a Parcelable. In the parcel, each nullable Int or Boolean is stored as a 0/1 presence flag
 * followed by the value only when the flag is 1. Strings go through writeString, which accepts
 * null. value has type Any?, so it uses writeValue and readValue and round-trips only for runtime
 * types that Parcel.writeValue supports. The constructor's reads must mirror the order of
 * writeToParcel.
 */
package com.mellefen.model.trips.qc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QcAttribute(

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("required")
        val isMandatory: Boolean? = null,

        @SerializedName("is_active")
        var isActive: Boolean? = null,

        @SerializedName("customer")
        val customer: String? = null,

        @SerializedName("value")
        var value: Any? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readValue(QcAttribute::class.java.classLoader)) {
    }

    /**
     * Examples: id 7 writes 1 then 7, and a null id writes only 0. The constructor reads a second
     * int only after a nonzero flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(type)

        // Booleans become ints: true writes 1,1, false writes 1,0 and null writes 0. They are read
        // back by comparing the second int with 0.
        isMandatory.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isActive.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        parcel.writeString(customer)
        // On reading, QcAttribute's class loader is passed, so Parcelable values can be resolved.
        parcel.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<QcAttribute> {
        override fun createFromParcel(parcel: Parcel): QcAttribute {
            return QcAttribute(parcel)
        }

        override fun newArray(size: Int): Array<QcAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
