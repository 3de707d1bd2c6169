/*
 * Extension checks on payment transaction JSON. A transaction counts as authorized only with a
 * non-empty txnId, status AUTHORIZED and settlementStatus SETTLED, all compared case-sensitively.
 * isTransactionAuthorized returns this as a boolean, and anyAuthorized applies it to the txn
 * object of each array element. validateAuthorizedTransaction returns normally on success and
 * otherwise throws with a message for the user.
 */
package com.mellefen.obronex

import android.util.Log
import com.mellefen.exception.ApiServiceException
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject?.isTransactionAuthorized(): Boolean {
    if (this == null) return false

    // optString returns an empty string for a missing key, so a missing txnId fails the check.
    val txnId = optString("txnId")
    if (txnId.isNullOrEmpty()) return false

    val captureStatus = optString("status")
    val settlementStatus = optString("settlementStatus")

    return captureStatus.equals(ObronexConstants.AUTHORIZED, ignoreCase = false) &&
            settlementStatus.equals(ObronexConstants.SETTLED, ignoreCase = false)
}

/**
 * Stops at the first authorized entry. An element without a txn object counts as not authorized; a
 * non-object element makes getJSONObject throw JSONException.
 */
val JSONArray.anyAuthorized: Boolean
    get() = (0 until length()).any { i ->
        getJSONObject(i).optJSONObject("txn").isTransactionAuthorized()
    }

@Throws(Exception::class)
fun JSONObject?.validateAuthorizedTransaction() {
    if (this == null) throw Exception("Transaction ID not found. Call Support")

    val txnId = optString("txnId")
    if (txnId.isNullOrEmpty()) throw Exception("Transaction ID not found. Call Support")

    val captureStatus = optString("status")
    val settlementStatus = optString("settlementStatus")

    val success = captureStatus.equals(ObronexConstants.AUTHORIZED, ignoreCase = false) &&
            settlementStatus.equals(ObronexConstants.SETTLED, ignoreCase = false)

    // Failures map to ApiServiceException codes: empty status gives 404, EXPIRED 408 and ABORTED
    // 410. Anything else gives 404, e.g. FAILED, or AUTHORIZED when settlement is not yet SETTLED.
    when {
        success -> {
            Log.d("CollectPayment", "Transaction Status: $captureStatus -> $this")
            return
        }
        captureStatus.isNullOrEmpty() -> throw ApiServiceException(404, "Invalid Transaction status. Call support")
        captureStatus.equals(ObronexConstants.EXPIRED, ignoreCase = false) -> throw ApiServiceException(408, "Transaction Expired. Please try again")
        captureStatus.equals(ObronexConstants.ABORTED, ignoreCase = false) -> throw ApiServiceException(410, "Transaction Aborted. Please try again")
        else -> throw ApiServiceException(404, "Transaction Failed. Please try again")
    }
}
