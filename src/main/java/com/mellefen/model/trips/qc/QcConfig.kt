/*
 * Groups the quality-check attributes for one SKU, filled by Gson from JSON and sent as a
 * Parcelable. The id uses the same presence-flag format as QcAttribute. The attribute list is
 * nested inline by calling each QcAttribute's own writeToParcel, and each one is read back through
 * QcAttribute.CREATOR.
 */
package com.mellefen.model.trips.qc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class QcConfig(

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("sku_id")
        val skuId: String? = null,

        @SerializedName("sku_name")
        val skuName: String? = null,

        @SerializedName("qc_attributes")
        var qcAttributes: List<QcAttribute>? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // After a nonzero flag comes the element count, and then each attribute's fields.
                // An empty list writes 1,0 and comes back as an empty list, which stays distinct
                // from null (flag 0).
                val size = parcel.readInt()
                val list = ArrayList<QcAttribute>(size)
                for (i in 0 until size) {
                    // No class name is stored per element, so this call works only because the
                    // writer uses writeToParcel directly.
                    list.add(QcAttribute.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            })


    override fun writeToParcel(parcel: Parcel, flags: Int) {


        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        parcel.writeString(skuId)
        parcel.writeString(skuName)

        // Example: two attributes write 1, 2, and then the fields of each attribute in order.
        qcAttributes.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { it.writeToParcel(parcel, flags) }
            } else {
                parcel.writeInt(0)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<QcConfig> {
        override fun createFromParcel(parcel: Parcel): QcConfig {
            return QcConfig(parcel)
        }

        override fun newArray(size: Int): Array<QcConfig?> {
            return arrayOfNulls(size)
        }
    }

}
