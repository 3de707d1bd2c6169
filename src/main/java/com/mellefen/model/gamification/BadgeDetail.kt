/*
 * Holds one badge's fields as parsed from JSON by Gson and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel stores
 * no field names.
 */
package com.mellefen.model.gamification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("ParcelCreator")
data class BadgeDetail(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("count")
        val count: String? = null,

        @SerializedName("image_url")
        val image: String? = null,

        @SerializedName("date")
        val date: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The nullable id gets a 0/1 presence flag first, because a Parcel int cannot hold null; id 7
     * writes 1 then 7, while a null id writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(id)
            }
            this.writeString(name)
            this.writeString(description)
            this.writeString(count)
            this.writeString(image)
            this.writeString(date)
        }
    }

    companion object CREATOR : Parcelable.Creator<BadgeDetail> {
        override fun createFromParcel(parcel: Parcel): BadgeDetail {
            return parcel.run {
                // Kotlin evaluates these arguments left to right, so the flag, the id and the five
                // strings are read in writeToParcel's order.
                BadgeDetail(if (readInt() == 0) null else readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString())
            }
        }

        override fun newArray(size: Int): Array<BadgeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
