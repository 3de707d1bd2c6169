/*
 * Carries sign-up form state between Android components as a Parcelable, using hand-written parcel
 * code in place of generated code. The private constructor and writeToParcel must handle fields in
 * the same order, because the parcel stores values without names. City, supplySource and
 * isVerified are each preceded by an int flag, 1 when a value follows and 0 when it is null.
 */
package com.mellefen.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.mellefen.model.IdName
import com.mellefen.model.user.SupplySource
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * isDriver is the only property with no default; vendorType starts as the non-registered constant.
 */
data class SignUpRequest(
        val countryCode: String? = null,
        val isdCode: String? = null,
        val isDriver: Boolean,
        val phoneNumber: String? = null,
        var city: IdName? = null,
        var supplySource: SupplySource? = null,
        var vendorType: String? = NON_REGISTERED_VENDOR_TYPE,
        val fleetInviteCode: String? = null,
        var password: String? = null,
        @SerializedName("send_otp") var sendOtp: Boolean = false,
        var otp: String? = null,
        var isVerified: Boolean? = null
) : Parcelable {

    companion object {
        const val REGISTERED_VENDOR_TYPE = "Registered"
        const val NON_REGISTERED_VENDOR_TYPE = "Non-Registered"

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the
         * Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpRequest> = object : Parcelable.Creator<SignUpRequest> {
            override fun createFromParcel(source: Parcel): SignUpRequest = SignUpRequest(source)
            override fun newArray(size: Int): Array<SignUpRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * A flag of 0 turns into null and no further data is read. Any other flag value causes the
     * nested object or Boolean to be read next.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readInt().takeIf { it != 0 }?.run {parcelableCreator<IdName>().createFromParcel(source)},
            source.readInt().takeIf { it != 0 }?.run {SupplySource.CREATOR.createFromParcel(source)},
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readInt().takeIf { it != 0 }?.run { source.readInt() != 0 }
    )

    override fun describeContents(): Int = 0

    /**
     * A reorder or a new field here needs the same change in the private constructor. Otherwise
     * every later read takes the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(countryCode)
            writeString(isdCode)
            writeInt((if (isDriver) 1 else 0))
            writeString(phoneNumber)
            // The flag tells the reader whether it must read a nested IdName.
            if (city != null) {
                writeInt(1)
                city?.writeToParcel(dest, flags)
            } else
                writeInt(0)
            if (supplySource != null) {
                writeInt(1)
                supplySource?.writeToParcel(dest, flags)
            } else
                writeInt(0)
            writeString(vendorType)
            writeString(fleetInviteCode)
            writeString(password)
            writeInt(if (sendOtp) 1 else 0)
            writeString(otp)
            // isVerified has three states, so it takes two ints. Null writes a single 0, true
            // writes 1 then 1, and false writes 1 then 0.
            if (isVerified != null) {
                writeInt(1)
                writeInt((if (isVerified == true) 1 else 0))
            } else
                writeInt(0)
        }
    }
}
