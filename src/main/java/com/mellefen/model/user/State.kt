package com.mellefen.model.user

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String? = null
)
