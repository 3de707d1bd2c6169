/*
 * Gson-mapped payment status reply; missing fields fall back to false status and null mode and
 * amount.
 */
package com.mellefen.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
		@SerializedName("status") val status: Boolean = false,
		@SerializedName("payment_mode") val paymentMode: String? = null,
		@SerializedName("amount") val amount: Double? = null
)
