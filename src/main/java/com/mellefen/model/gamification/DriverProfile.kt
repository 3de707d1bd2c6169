/*
 * Carries a driver's profile as parsed from JSON by Gson and makes the whole tree Parcelable,
 * including a nested Vehicle, a list of Badges categories and trophy names. writeToParcel writes
 * each field in declaration order and hands Vehicle and each Badges to their own writeToParcel.
 * CREATOR.createFromParcel rebuilds them in exactly that order. Both nullable Doubles, the Vehicle
 * and the badge list each get a 0/1 presence flag.
 */
package com.mellefen.model.gamification

import android.os.Parcel
import android.os.Parcelable
import com.mellefen.model.user.Vehicle
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Suppress("ParcelCreator")
data class DriverProfile(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("id")
        val driverId: String? = null,

        @SerializedName("rating")
        val rating: Double? = null,

        @SerializedName("qr")
        val qr: String? = null,

        @SerializedName("photo")
        val photoUrl: String? = null,

        @SerializedName("vehicle")
        val vehicle: Vehicle? = null,

        @SerializedName("rank")
        val rank: String? = null,

        @SerializedName("no_of_trips")
        val noOfTrips: String? = null,

        @SerializedName("badges")
        val badges: List<Badges>? = null,

        @SerializedName("trophies")
        val trophies: List<String>? = null,

        @SerializedName("trophy_count")
        val trophyCount: String? = null,

        @SerializedName("score")
        val score: Double? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            this.writeString(name)
            this.writeString(driverId)

            // A 0 flag means null, and no double follows it; a rating of 4.5 writes 1 then 4.5.
            if (rating == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeDouble(rating)
            }

            this.writeString(qr)
            this.writeString(photoUrl)

            if (vehicle == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                // The Vehicle's fields are written raw after the flag, with no class name. This is
                // why the read side calls Vehicle's creator directly.
                vehicle.writeToParcel(this, flags)
            }

            this.writeString(rank)
            this.writeString(noOfTrips)

            if (badges == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(badges.size)
                badges.forEach { it.writeToParcel(this, flags) }
            }

            // writeStringList handles a null list itself, so no flag is written here.
            // createStringArrayList returns null for that case and an ArrayList otherwise.
            this.writeStringList(trophies)
            this.writeString(trophyCount)

            if (score == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeDouble(score)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DriverProfile> {
        override fun createFromParcel(parcel: Parcel): DriverProfile {
            return parcel.run {
                DriverProfile(
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readDouble(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else parcelableCreator<Vehicle>().createFromParcel(this),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else mutableListOf<Badges>().apply { (0 until readInt()).forEach { _ -> this.add(Badges.CREATOR.createFromParcel(this@run)) } },
                        this.createStringArrayList(),
                        readString(),
                        if (readInt() == 0) null else readDouble())
            }
        }

        override fun newArray(size: Int): Array<DriverProfile?> {
            return arrayOfNulls(size)
        }
    }
}
