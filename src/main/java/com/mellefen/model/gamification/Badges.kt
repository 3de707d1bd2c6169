/*
 * Groups BadgeDetail entries under one category, with the JSON category key stored in name, and
 * makes the group Parcelable. Each badge is written with its own writeToParcel and read back
 * through BadgeDetail.CREATOR in the same order.
 */
package com.mellefen.model.gamification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("ParcelCreator")
data class Badges(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("category")
        val name: String? = null,

        @SerializedName("badges")
        val badges: List<BadgeDetail>? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(id)
            }
            this.writeString(name)
            // A null list writes only a 0 flag. Otherwise the code writes 1, then the size, then
            // each badge, so an empty list writes 1 and 0 and reads back as empty rather than
            // null.
            if (badges == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(badges.size)
                badges.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Badges> {
        override fun createFromParcel(parcel: Parcel): Badges {
            return parcel.run {
                Badges(if (readInt() == 0) null else readInt(),
                        readString(),
                        if (readInt() == 0) null else mutableListOf<BadgeDetail>().apply { (0 until readInt()).forEach { _ -> this.add(BadgeDetail.CREATOR.createFromParcel(this@run)) } })
            }
        }

        override fun newArray(size: Int): Array<Badges?> {
            return arrayOfNulls(size)
        }
    }
}
