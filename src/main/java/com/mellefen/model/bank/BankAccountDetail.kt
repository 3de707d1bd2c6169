package com.mellefen.model.bank

import com.google.gson.annotations.SerializedName

data class BankAccountDetail(
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("ifsc_code")
    val ifscCode: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("last_updated_at")
    val lastUpdatedAt: String? = null,
    @SerializedName("can_edit")
    val canEdit: Boolean? = null,
    @SerializedName("has_fleet_owner")
    val hasFleetOwner: Boolean? = null
) {
    companion object {
        // Days after verification during which the account can't be changed. The tree keeps no
        // record of the original value; 30 is a chosen one.
        const val NON_EDITABLE_DAYS = 30
    }
}
