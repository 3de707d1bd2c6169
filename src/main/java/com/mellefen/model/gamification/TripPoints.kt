/*
 * Holds a trip's earned and total score plus per-metric score changes, filled from JSON through
 * the Gson field names and passed between Android components as a Parcelable. Each nullable field
 * is written as a 0/1 presence flag followed by its value only when present. The private Parcel
 * constructors must read fields in exactly the order writeToParcel writes them. Metrics are nested
 * inline after the trip's own fields.
 */
package com.mellefen.model.gamification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripPoints(
        @SerializedName("name") val name: String? = null,
        @SerializedName("earned_score") val earnedScore: Int? = null,
        @SerializedName("total_score") val totalScore: Int? = null,
        @SerializedName("metrics") val metrics: List<GamificationMetrics>? = null) : Parcelable {
    /**
     * Each `readInt() == 0` check consumes the presence flag, so a null score takes one int in the
     * parcel and a present one takes two.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null
            else source.readInt(),
            if (source.readInt() == 0) null
            else source.readInt(),
            if (source.readInt() == 0) null
            else source.readInt().let { size ->
                ArrayList<GamificationMetrics>(size).apply {
                    repeat(size) { add(GamificationMetrics.CREATOR.createFromParcel(source)) }
                }
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        if (earnedScore == null) writeInt(0) else {
            writeInt(1); writeInt(earnedScore)
        }
        if (totalScore == null) writeInt(0) else {
            writeInt(1); writeInt(totalScore)
        }
        if (metrics == null) writeInt(0) else {
            // The size goes before the elements so the reader knows how many metrics to consume;
            // an empty list writes flag 1 and size 0 and comes back as an empty list, not null.
            writeInt(1);writeInt(metrics.size); metrics.forEach { it.writeToParcel(this, flags) }
        }
    }

    data class GamificationMetrics(
            @SerializedName("name") val name: String? = null,
            @SerializedName("previous_score") val previousScore: Int? = null,
            @SerializedName("new_score") val newScore: Int? = null,
            @SerializedName("percentage") val percentage: Double? = null) : Parcelable {
        /**
         * Uses the same flag-then-value scheme as the outer class, with percentage stored as a
         * double.
         */
        private constructor(source: Parcel) : this(
                source.readString(),
                if (source.readInt() == 0) null
                else source.readInt(),
                if (source.readInt() == 0) null
                else source.readInt(),
                if (source.readInt() == 0) null
                else source.readDouble()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            if (previousScore == null) writeInt(0) else {
                writeInt(1); writeInt(previousScore)
            }
            if (newScore == null) writeInt(0) else {
                writeInt(1); writeInt(newScore)
            }
            if (percentage == null) writeInt(0) else {
                writeInt(1); writeDouble(percentage)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GamificationMetrics> = object : Parcelable.Creator<GamificationMetrics> {
                override fun createFromParcel(source: Parcel): GamificationMetrics = GamificationMetrics(source)
                override fun newArray(size: Int): Array<GamificationMetrics?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripPoints> = object : Parcelable.Creator<TripPoints> {
            override fun createFromParcel(source: Parcel): TripPoints = TripPoints(source)
            override fun newArray(size: Int): Array<TripPoints?> = arrayOfNulls(size)
        }
    }
}
