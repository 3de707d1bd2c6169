/*
 * Holds the role and mobile number for a password reset; the OTP and the new password are added
 * later through the setters.
 */
package com.mellefen.model.reset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasswordRequest(
    val isDriver: Boolean,
    val mobNumber: String,
    private var verifiedOtp: String? = null,
    private var pin: String? = null
) : Parcelable {

    // Read-only views of the values set through setOtp and setNewPassword
    val otp: String?
        get() = verifiedOtp

    val newPassword: String?
        get() = pin

    /**
     * Private vars still belong to the primary constructor, so they are parcelled and take part in
     * equals.
     */
    fun setOtp(otp: String) {
        verifiedOtp = otp
    }

    fun setNewPassword(newPassword: String) {
        pin = newPassword
    }
}
