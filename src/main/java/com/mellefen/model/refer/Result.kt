/*
 * One referral entry in Refer's result list. @Parcelize generates its Parcelable code, and it is
 * also Serializable so that Refer can serialize the whole list.
 */
package com.mellefen.model.refer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class Result(
        @SerializedName("bonus_amount")
        var bonusAmount: String = "",
        @SerializedName("bonus_generated")
        var bonusGenerated: String = "",
        @SerializedName("created_date")
        var createdDate: String = "",
        @SerializedName("name")
        var name: String = ""
) : Parcelable, Serializable
