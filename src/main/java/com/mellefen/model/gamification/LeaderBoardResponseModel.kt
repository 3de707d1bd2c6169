/*
 * Wraps one Gson-parsed leaderboard page: a count, next and previous strings, and its entries.
 */
package com.mellefen.model.gamification

import com.google.gson.annotations.SerializedName

data class LeaderBoardResponseModel(
    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("next")
    val next: String? = null,

    @SerializedName("previous")
    val previous: String? = null,

    @SerializedName("results")
    val results: List<LeaderBoardModel>
)
