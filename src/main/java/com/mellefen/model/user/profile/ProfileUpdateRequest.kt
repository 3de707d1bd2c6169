/*
 * Carries the profile fields sent in an update, with their JSON keys set by Gson annotations, and
 * lets the object travel between Android components as a Parcelable. Parcel writing and reading
 * are hand-coded, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nested Address is written and read inline by its own methods in the middle of that
 * sequence. An Address can also be turned into an AddressDetail.
 */
package com.mellefen.model.user.profile

import android.os.Parcel
import android.os.Parcelable
import com.mellefen.model.user.AddressDetail
import com.google.gson.annotations.SerializedName

data class ProfileUpdateRequest(
    @SerializedName("father_name")
    val fatherName: String?,
    @SerializedName("date_of_birth")
    val dateOfBirth: String?,
    @SerializedName("current_address")
    val currentAddress: Address,
    @SerializedName("is_address_same")
    val isAddressSame: Boolean,
    @SerializedName("permanent_address")
    val permanentAddress: Address,
    @SerializedName("languages_known")
    val languagesKnown: List<String>? = null,
    @SerializedName("duty_timings")
    val dutyTimings: String? = null,
    @SerializedName("working_preferences")
    val workingPreferences: List<String>
) : Parcelable {
    data class Address(
        @SerializedName("line1")
        val line1: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("postcode")
        val postalCode: String? = null
    ) : Parcelable {
        /**
         * The order line1, city, state, postalCode must match the four readString calls in
         * createFromParcel; null values round-trip as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(line1)
            parcel.writeString(city)
            parcel.writeString(state)
            parcel.writeString(postalCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                override fun createFromParcel(parcel: Parcel): Address {
                    return Address(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Address?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Passes the four fields by position, so AddressDetail's parameter order decides where
         * each value lands.
         */
        fun toAddressDetail(): AddressDetail {
            return AddressDetail(line1, city, state, postalCode)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fatherName)
        parcel.writeString(dateOfBirth)
        // Addresses are written inline, without a class name header
        currentAddress.writeToParcel(parcel, flags)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isAddressSame) 1 else 0)
        permanentAddress.writeToParcel(parcel, flags)
        // A null languagesKnown is written as a null list and comes back null from
        // createStringArrayList.
        parcel.writeStringList(languagesKnown)
        parcel.writeString(dutyTimings)
        parcel.writeStringList(workingPreferences)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileUpdateRequest> {
            override fun createFromParcel(parcel: Parcel): ProfileUpdateRequest {
                // Reads in exactly the writeToParcel order, consuming the two addresses in place,
                // current first. workingPreferences is non-null when written, so the !! holds for
                // parcels written by this class.
                return ProfileUpdateRequest(
                    parcel.readString(),
                    parcel.readString(),
                    Address.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    Address.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<ProfileUpdateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
