package com.mellefen.model.bank

import com.google.gson.annotations.SerializedName

data class BankDetails(
    @SerializedName("bank")
    val bank: String? = null,
    @SerializedName("branch")
    val branch: String? = null,
    @SerializedName("full_address")
    val fullAddress: String? = null,
    @SerializedName("ifsc")
    val ifsc: String? = null
)
