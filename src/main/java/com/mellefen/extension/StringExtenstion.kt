/*
 * String helpers for input validation, display formatting, masking and parsing of incoming message
 * text. Each extension is independent and shares no state. The validators and formatters return a
 * value for any input. The one-time-code parser throws on bad input, while the fake-attempt parser
 * returns null, so callers handle failures differently for each.
 */
package com.mellefen.extension

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * Logs at debug level; a null receiver logs the text "null" because Kotlin's toString on a
 * nullable Any handles null.
 */
inline fun Any?.printToLog(tag: String = "BH_DEBUG"){
    Log.d(tag, this.toString())
}

fun String.isDebug() = equals("debug", true)

/**
 * The pattern uses * rather than +, so an empty string counts as digit-only; the same holds for
 * the two checks below.
 */
fun String.isDigitOnly() = "^\\d*$".toRegex().matches(this)

fun String.isAlphabeticOnly() = "^[a-zA-Z]*$".toRegex().matches(this)

fun String.isAlphanumericOnly() = "^[a-zA-Z\\d]*$".toRegex().matches(this)

/**
 * Only 12-character input is grouped, each block of four followed by a space, so "123456789012"
 * becomes "1234 5678 9012 " with a trailing space; any other length is returned unchanged.
 */
val String.formatAadhaarNumber: String get() {
    var result = this

    if(this.length == 12) {
        val sb = StringBuilder()
        for(i in 0 until this.length step 4) {
            sb.append(this.substring(i..i+3))
            sb.append(" ")
        }
        result = sb.toString()
    }

    return result
}

val String.formatAccountNumber: String get() {
    var result = this

    if(this.length == 12) {
        val sb = StringBuilder()
        for(i in 0 until this.length step 4) {
            sb.append(this.substring(i..i+3))
            sb.append(" ")
        }
        result = sb.toString()
    }

    return result
}

/**
 * Replaces the characters from start (inclusive) to end (exclusive) with maskChar, e.g.
 * "9876543210".maskString(2, 6) gives "98XXXX3210"; null or empty input gives "".
 */
fun String?.maskString(start: Int, end: Int, maskChar: Char = 'X'): String {

    if (this.isNullOrEmpty()) {
        return ""

    } else {

        var startIndex = start
        var endIndex = end
        if (startIndex < 0) startIndex = 0
        // Clamping only these two sides means a start beyond the length still ends up greater than
        // the clamped end and throws below.
        if (endIndex > this.length) endIndex = this.length

        if (startIndex > endIndex) {
            throw Exception("End index cannot be greater than start index")
        }

        val maskLength = endIndex - startIndex
        if (maskLength == 0) return this
        val mask = StringBuilder(maskLength)
        for (i in 0 until maskLength) {
            mask.append(maskChar)
        }
        return this.substring(0, startIndex) + mask.toString() + this.substring(startIndex + maskLength)
    }
}

/**
 * Keeps the digits of a phone number and returns its last ten, dropping a country code or a
 * leading zero, e.g. "+91 98765 43210" gives "9876543210"; null or fewer than ten digits gives
 * null.
 */
fun Context.validateMobileNumber(mobileNumber: String?): String? {
    val digits = mobileNumber?.filter { it.isDigit() } ?: return null
    return if (digits.length >= 10) digits.takeLast(10) else null
}

fun String.isValidIfsc(): Boolean {
    // Accepts exactly 11 characters: four uppercase letters, a literal 0, then six uppercase
    // letters or digits.
    val pattern = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

val String?.parseOneTimeCode: String get() {

    if (this == null || this.isEmpty()) {
        throw NullPointerException("OTP message not found")
    }

    // Takes the first four consecutive digits, so "code 123456" yields "1234".
    val otpPattern = Pattern.compile("(\\d{4})")
    val matcher = otpPattern.matcher(this)

    var otp: String
    if (matcher.find()) {
        otp = matcher.group()
    } else {
        throw Exception("OTP not found")
    }

    if (otp.length != 4) {
        throw IllegalArgumentException("Invalid OTP -> $otp")
    }

    return otp
}

fun String?.parseFakeAttempt(): Bundle? {
    if (this == null) return null

    val messageBody: JSONObject = try {
        JSONObject(this)
    } catch (e: JSONException) {
        e.printStackTrace()
        return null
    }

    // check key
    val action = messageBody.optString("action")
    // Accepts the action ignoring case, but the bundle stores it exactly as received.
    if (!"fake_attempt".equals(action, true)) {
        return null
    }

    val details = messageBody.optJSONObject("fake_attempt_details") ?: return null

    val bundle = Bundle()
    bundle.putString("action", action)
    // The details object is stored as a JSON string because the Bundle holds only plain values
    // here.
    bundle.putString("fake_attempt_details", details.toString())
    return bundle
}
