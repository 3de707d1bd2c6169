/*
 * Represents one leaderboard entry deserialized by Gson, plus a local isMyRank flag that has no
 * JSON key and defaults to false. writeToParcel writes each nullable number as a 0/1 presence
 * marker, followed by the value only when it is present. Strings are written directly and isMyRank
 * as 0 or 1. CREATOR reads the same sequence back in the same order.
 */
package com.mellefen.model.gamification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LeaderBoardModel(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("photo")
    val photo: String? = null,

    @SerializedName("rank")
    val rank: Int? = null,

    @SerializedName("no_of_trips")
    val totalTrips: Int? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,

    @SerializedName("operating_city")
    val operatingCity: Int? = null,

    @SerializedName("score")
    val score: Int? = null,

    @SerializedName("state")
    val state: String? = null,

    var isMyRank: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag (0/1) followed by the value
        parcel.apply {
            // Example: id = 42 writes 1 then 42L, while id = null writes only 0, so the reader
            // must not consume a long in that case.
            if (id == null) writeInt(0)
            else {
                writeInt(1)
                id?.let { it1 -> writeLong(it1) }
            }
            writeString(name)
            writeString(photo)
            if (rank == null) writeInt(0)
            else {
                writeInt(1)
                rank?.let { it1 -> writeInt(it1) }
            }
            if (totalTrips == null) writeInt(0)
            else {
                writeInt(1)
                totalTrips?.let { it1 -> writeInt(it1) }
            }
            writeString(city)
            writeString(dateOfBirth)
            if (operatingCity == null) writeInt(0)
            else {
                writeInt(1)
                operatingCity?.let { it1 -> writeInt(it1) }
            }
            if (score == null) writeInt(0)
            else {
                writeInt(1)
                score?.let { it1 -> writeInt(it1) }
            }
            writeString(state)
            // isMyRank travels as an int and is read back as true for any non-zero value.
            writeInt(if (isMyRank) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardModel> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardModel {
            return parcel.run {
                // Each marker is read before its value; reading in any order other than
                // writeToParcel's shifts every field that follows.
                val id = if (readInt() == 0) null else readLong()
                val name = readString()
                val photo = readString()
                // When present, rank (like the other Int fields) takes two readInt calls: one for
                // the marker, one for the value.
                val rank = if (readInt() == 0) null else readInt()
                val totalTrips = if (readInt() == 0) null else readInt()
                val city = readString()
                val dateOfBirth = readString()
                val operatingCity = if (readInt() == 0) null else readInt()
                val score = if (readInt() == 0) null else readInt()
                val state = readString()
                val isMyRank = readInt() != 0
                // isMyRank is passed as the eleventh positional argument, so the constructor's
                // parameter order must stay in step.
                LeaderBoardModel(
                    id,
                    name,
                    photo,
                    rank,
                    totalTrips,
                    city,
                    dateOfBirth,
                    operatingCity,
                    score,
                    state,
                    isMyRank
                )
            }
        }

        override fun newArray(size: Int): Array<LeaderBoardModel?> {
            return arrayOfNulls(size)
        }
    }
}
