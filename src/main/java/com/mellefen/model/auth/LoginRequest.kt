/*
 * Holds the inputs of one login attempt and implements Parcelable by hand so it can travel in an
 * Intent or Bundle. writeToParcel writes the eight constructor fields in declaration order, and
 * CREATOR rebuilds the object by reading them back in that same order, so the two must change
 * together. The companion constants give the values used for loginBy and pickNumberFrom.
 */
package com.mellefen.model.auth

import android.os.Parcel
import android.os.Parcelable

data class LoginRequest(val isDriver: Boolean,
                        val mobileNumber: String? = null,
                        var pinCode: String? = null,
                        var otp: String? = null,
                        val qrCode: String? = null,
                        val callVerified: Boolean = false,
                        val pickNumberFrom: String? = null,
                        var loginBy: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Booleans are written as the ints 1 or 0, and createFromParcel treats any nonzero int as
     * true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isDriver) 1 else 0))
        writeString(mobileNumber)
        writeString(pinCode)
        writeString(otp)
        writeString(qrCode)
        writeInt((if (callVerified) 1 else 0))
        writeString(pickNumberFrom)
        writeString(loginBy)
    }

    companion object {
        const val LOGIN_BY_OTP = "OTP"
        const val LOGIN_BY_QR = "QR"
        const val LOGIN_BY_PASSWORD = "PASSWORD"
        const val LOGIN_BY_CALL = "CALL"
        const val LOGIN_BY_SIGN_UP = "SIGN_UP"
        const val LOGIN_BY_FINGERPRINT = "FINGERPRINT"
        /**
         * These are values for pickNumberFrom, while the LOGIN_BY constants above are values for
         * loginBy.
         */
        const val PICKED_FROM_HISTORY = "History"
        const val PICKED_FROM_USER = "User"
        const val PICKED_FROM_API = "API"

        @JvmField
        val CREATOR: Parcelable.Creator<LoginRequest> = object : Parcelable.Creator<LoginRequest> {
            override fun createFromParcel(source: Parcel): LoginRequest = LoginRequest(source.readInt() != 0,
                                                                                       source.readString(),
                                                                                       source.readString(),
                                                                                       source.readString(),
                                                                                       source.readString(),
                                                                                       source.readInt() != 0,
                                                                                       source.readString(),
                                                                                       source.readString())
            override fun newArray(size: Int): Array<LoginRequest?> = arrayOfNulls(size)
        }
    }
}
