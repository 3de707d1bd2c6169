/*
 * Mutable labour count and cost, both zero by default, read through Gson names and passable
 * between Android components as a Parcelable.
 */
package com.mellefen.model.trips.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Labour(
    @SerializedName("no_of_labours")
    var noOfLabours: Int = 0,
    @SerializedName("labour_cost")
    var labourCost: Float = 0f) : Parcelable
