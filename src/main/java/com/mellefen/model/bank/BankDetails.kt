package com.mellefen.model.bank

import com.google.gson.annotations.SerializedName

// Reply of the IFSC lookup service (network/IfscService)
data class BankDetails(
    @SerializedName("BANK")
    val bank: String? = null,
    @SerializedName("BRANCH")
    val branch: String? = null,
    @SerializedName("ADDRESS")
    val fullAddress: String? = null,
    @SerializedName("IFSC")
    val ifsc: String? = null
)
