/*
 * Gson-mapped page of referral Result entries with a total count and paging fields, marked
 * Serializable.
 */
package com.mellefen.model.refer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Refer(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("next")
    var next: Int = 0,
    @SerializedName("previous")
    var previous: Any? = null,
    @SerializedName("result")
    var result: List<Result> = emptyList()
): Serializable
