/*
 * Handles each state of the order-creation request started from the pay view. It shows a
 * processing loader while the request is loading. On error or success it enables the view again
 * and hides the loader, then either reports the error in an alert dialog or continues to payment
 * with the created order.
 */
package com.mellefen.ui.mitra.cart

import android.view.View
import com.mellefen.R
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.model.EMessageType
import com.mellefen.model.mitra.OrderCreateResponse
import com.mellefen.mvvm.ResultState

internal class CheckoutFragmentOnClickPayClosure(
    private val view: View,
    private val fragment: CheckoutFragment
) :
    Function1<ResultState<OrderCreateResponse>, Unit> {
    override fun invoke(it: ResultState<OrderCreateResponse>) {
        when (it) {
            is ResultState.Error -> {
                view.isEnabled = true
                fragment.hideLoading()
                fragment.handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
            }
            is ResultState.Loading -> {
                // The view is left as it is while loading and is enabled again only on a final
                // result.
                fragment.showLoading(fragment.getString(R.string.msg_processing))
            }
            is ResultState.Success -> {
                view.isEnabled = true
                fragment.hideLoading()
                // Payment type 2 needs a checksum first; every other type goes to Razorpay
                if (fragment.paymentType == 2) fragment.generateCheckSum(
                    it.data
                ) else fragment.doRazorPay(
                    it.data.orderNumber
                )
            }
        }
    }
}
