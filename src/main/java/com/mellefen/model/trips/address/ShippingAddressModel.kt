/*
 * Holds a shipping address that Gson fills from JSON and that Android passes between components as
 * a Parcelable. validateAddress must run before formattedAddress, addressName or contacts are
 * read, because it derives them from the constructor fields, and reading the lateinit
 * formattedAddress earlier throws. getDeliveryAddress builds the same address text on demand
 * without storing it. getFacilityDetails renders the floor and lift flags as HTML. writeToParcel
 * and CREATOR share one field order, so the two must change together.
 */
package com.mellefen.model.trips.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingAddressModel(
    val id: Long,
    @SerializedName("hub_name")
    val hubName: String? = null,
    @SerializedName(value = "name", alternate = ["first_name"])
    var name: String? = null,
    @SerializedName(value = "address", alternate = ["line1"])
    var address: String,
    @SerializedName("postcode")
    var postcode: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("alternate_phone_number")
    val alternatePhoneNumber: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("geopoint")
    var geopoint: GeoPointModel? = null,
    @SerializedName("floor_number")
    val floorNumber: String? = null,
    @SerializedName("is_service_lift_available")
    val isServiceLiftAvailable: Boolean = false,
    @SerializedName("is_lift_accessible")
    val isLiftAccessible: Boolean = false
) : Parcelable {

    /**
     * These body properties are outside the primary constructor, so data class equals and copy
     * ignore them and they are not parceled; an unparceled or copied instance needs
     * validateAddress again.
     */
    var contacts: List<String> = emptyList()
        private set
    var addressName: String? = null
        private set
    lateinit var formattedAddress: String
        private set

    fun getDeliveryAddress(): String {
        val addressLine1 = if (address.isNotEmpty()) address else null
        // The postcode is appended only when it is not already inside the address text;
        // joinToString separates parts with ", ". Example: address "12 Elm St", postcode "XY9"
        // gives "12 Elm St, XY9"; address "12 Elm St XY9" gives just that.
        val postCode =
            if (!postcode.isNullOrEmpty() && !address.contains(postcode!!)) postcode else null
        return listOfNotNull(addressLine1, postCode).joinToString()
    }

    fun getFacilityDetails(): String {
        return try {
            var html = if (!floorNumber.isNullOrEmpty()) {
                "Floor : <b>$floorNumber</b>"
            } else ""
            // The lift line is always added, so with no floor the result starts with a tab.
            // Example: floor "3", lift true, reach false gives "Floor : <b>3</b>\tLift Available :
            // <b>Yes</b> <br />Vehicle Can Reach Lift : <b>No</b> ".
            html = if (isServiceLiftAvailable) {
                "$html" + "\tLift Available : <b>Yes</b> "
            } else {
                "$html" + "\tLift Available : <b>No</b> "
            }
            html = if (isLiftAccessible) {
                "$html" + "<br />Vehicle Can Reach Lift : <b>Yes</b> "
            } else {
                "$html" + "<br />Vehicle Can Reach Lift : <b>No</b> "
            }
            html
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun validateAddress() {
        // An empty name counts as missing and falls back to hubName, so addressName stays null
        // when both are absent.
        addressName = if (name.isNullOrEmpty()) {
            hubName
        } else {
            name
        }

        val addressLine1 = if (address.isNotEmpty()) address else null
        val postCode =
            if (!postcode.isNullOrEmpty() && !address.contains(postcode!!)) postcode else null
        // Uses the same postcode rule as getDeliveryAddress, but stores the result.
        formattedAddress = listOfNotNull(addressLine1, postCode).joinToString()

        // Non-empty phone numbers, without repeating the primary one
        contacts = mutableListOf<String>().apply {
            phoneNumber?.let {
                val phoneNumber = if (it.isNotEmpty()) it else null
                phoneNumber?.let { add(it) }
            }
            // The alternate number is skipped when it equals the primary, so "555" and "555" yield
            // one entry.
            alternatePhoneNumber?.let {
                val alternatePhoneNumber =
                    if (it.isNotEmpty() && !contains(it)) it else null
                alternatePhoneNumber?.let { add(it) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.hubName)
        parcel.writeString(this.name)
        parcel.writeString(this.address)
        parcel.writeString(this.postcode)
        parcel.writeString(this.phoneNumber)
        parcel.writeString(this.alternatePhoneNumber)
        parcel.writeString(this.email)

        // A 1 or 0 marker precedes the geopoint so the reader knows whether GeoPointModel fields
        // follow.
        geopoint?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(this.floorNumber)
        parcel.writeInt(if (this.isServiceLiftAvailable) 1 else 0)
        parcel.writeInt(if (this.isLiftAccessible) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressModel> =
            object : Parcelable.Creator<ShippingAddressModel> {
                override fun createFromParcel(parcel: Parcel): ShippingAddressModel {
                    // Arguments are read in exactly the order writeToParcel wrote them; booleans
                    // come back as any nonzero int.
                    return ShippingAddressModel(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else GeoPointModel.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ShippingAddressModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
