package com.mellefen.model.trips

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Assets(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("ref_nums")
    val refNums: MutableList<String>? = null,
    // Reference numbers scanned onto and cleared from the asset since it was loaded
    @SerializedName("add_ref_nums")
    val addRefNums: MutableList<String> = mutableListOf(),
    @SerializedName("remove_ref_nums")
    val removeRefNums: MutableList<String> = mutableListOf()
) : Parcelable
