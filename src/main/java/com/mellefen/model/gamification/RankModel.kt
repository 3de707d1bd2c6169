/*
 * Pairs the caller's own leaderboard entry with the leaderboard list, both optional. It makes the
 * pair Parcelable by delegating each entry to LeaderBoardModel's own parcel format.
 */
package com.mellefen.model.gamification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RankModel(
    @SerializedName("my_rank")
    val myRank: LeaderBoardModel? = null,

    @SerializedName("leaderboard")
    val leaderboard: List<LeaderBoardModel>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Both fields start with a 0/1 presence marker; for the list, the marker is followed
            // by a size and then that many entries.
            if (myRank == null) writeInt(0) else {
                writeInt(1)
                myRank.writeToParcel(this, flags)
            }
            if (leaderboard == null) writeInt(0) else {
                writeInt(1)
                // Example: a two-entry list writes 1, then 2, then the two entries back to back.
                writeInt(leaderboard.size)
                leaderboard.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RankModel> {
        override fun createFromParcel(parcel: Parcel): RankModel {
            return parcel.run {
                val myRank = if (readInt() == 0) null else LeaderBoardModel.CREATOR.createFromParcel(parcel)
                val list =
                    if (readInt() == 0) null else (0 until readInt()).map {
                        LeaderBoardModel.CREATOR.createFromParcel(parcel)
                    }
                RankModel(myRank, list)
            }
        }

        override fun newArray(size: Int): Array<RankModel?> {
            return arrayOfNulls(size)
        }
    }
}
