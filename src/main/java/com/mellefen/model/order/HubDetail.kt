/*
 * A hub as the server sends it: name, address with geopoint, QR code and user id, made Parcelable
 * through @Parcelize. updatedTime is declared in the class body, so it is left out of the Parcel
 * and out of equals, hashCode, copy and toString.
 */
package com.mellefen.model.order

import android.os.Parcelable
import com.mellefen.model.trips.address.GeoPointModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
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
    @SerializedName("user_id")
    var userId: Long? = null
) : Parcelable {

    // Time of the last check-in or check-out at this hub, set by the app for display
    @IgnoredOnParcel
    var updatedTime: String? = null

    @Parcelize
    data class Address(
        @SerializedName("delivery_address")
        val deliveryAddress: String? = null,
        @SerializedName("geopoint")
        val geopoint: GeoPointModel? = null
    ) : Parcelable
}
