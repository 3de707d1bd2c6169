/*
 * Holds the text an earnings screen shows: three payment amounts that may be missing, a required
 * total, and earning details grouped by section.
 */
package com.mellefen.model.earnings

data class EarningUiModel(
    val processedPayment: String? = null,
    val duePayment: String? = null,
    val unprocessedPayment: String? = null,
    val totalAmount: String,
    val earnings: Map<EarningSection, List<EarningDetail>>
)
