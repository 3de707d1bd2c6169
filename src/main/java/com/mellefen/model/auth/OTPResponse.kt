/*
 * Gson model of an OTP reply; pin accepts either the JSON key pin or otp.
 */
package com.mellefen.model.auth

import com.google.gson.annotations.SerializedName

data class OTPResponse(@SerializedName(value = "pin", alternate = ["otp"]) var pin: String? = null,
                       @SerializedName(value = "message") val message: String? = null)
