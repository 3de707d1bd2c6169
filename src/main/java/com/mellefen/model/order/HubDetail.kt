package com.mellefen.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HubDetail(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("qr_code")
    val qrCode: String? = null,
    // the user that saved the hub for a bulk pickup (set before it is stored)
    var userId: Long? = null
) : Parcelable {

    @Parcelize
    data class Address(
        @SerializedName(value = "address", alternate = ["line1"])
        val address: String? = null,
        @SerializedName("postcode")
        val postcode: String? = null
    ) : Parcelable {

        val deliveryAddress: String
            get() {
                val addressLine1 = if (!address.isNullOrEmpty()) address else null
                val postCode =
                    if (!postcode.isNullOrEmpty() && address?.contains(postcode) != true) postcode else null
                return listOfNotNull(addressLine1, postCode).joinToString()
            }
    }
}
