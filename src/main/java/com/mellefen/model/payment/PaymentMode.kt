/*
 * Describes one selectable payment option: an identifier, a display title, a description and an
 * optional icon. The companion builds the option list in a fixed order. Cash always comes first,
 * then card, then the QR/SMS-link option, and each later entry is added only when its flag is
 * true.
 */
package com.mellefen.model.payment

import android.content.Context
import android.graphics.drawable.Drawable
import com.mellefen.R
import com.mellefen.extension.getCompatDrawable

data class PaymentMode(
        val mode: String,
        val title: String,
        val description: String,
        val icon: Drawable?
) {
    companion object {
        /**
         * With both flags false, the list holds only Cash. With both flags true, it holds three
         * entries: Cash, card, then UPI.
         */
        fun preparePaymentType(
                context: Context,
                upiAvailable: Boolean,
                cardAvailable: Boolean
        ): List<PaymentMode> {
            val paymentMode = mutableListOf(
                    PaymentMode("Cash", context.getString(R.string.label_cash),
                            context.getString(R.string.collect_cash), context.getCompatDrawable(R.drawable.ic_cash))
            )
            if (cardAvailable) {
                paymentMode.add(
                        PaymentMode("Debit/Credit Card",
                                context.getString(R.string.label_card),
                                context.getString(R.string.collect_card),
                                context.getCompatDrawable(R.drawable.ic_credit_card))
                )
            }

            if (upiAvailable) {
                paymentMode.add(
                        PaymentMode("Obronex", context.getString(R.string.collect_with_upi),
                                "Collect by QR Code/SMS Link",
                                context.getCompatDrawable(R.drawable.ic_money_transfer))
                )
            }
            return paymentMode
        }
    }
}
