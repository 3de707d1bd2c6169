/*
 * Reacts to each state of the payment status request for PaymentFragment. Loading shows a progress
 * dialog with a checking message, and an error hides it and hands the exception to the shared API
 * error handler. A success hides it and then either shows the payment done popup or shows a
 * pending toast.
 */
package com.mellefen.ui.trips.payment

import com.mellefen.R
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.showToast
import com.mellefen.model.payment.PaymentStatusResponse
import com.mellefen.mvvm.ResultState

/**
 * Handles the result of the payment status check.
 */
internal class PaymentFragmentOnBindDataClosure3x1(private val fragment: PaymentFragment) : (ResultState<PaymentStatusResponse>) -> Unit {
    override fun invoke(it: ResultState<PaymentStatusResponse>) {
        when (it) {
            is ResultState.Error -> {
                fragment.hideLoading()
                fragment.handleApiErrorV2(it.exception)
            }
            is ResultState.Loading -> {
                fragment.baseActivity.showProgressDialog(R.string.checking)
            }
            is ResultState.Success -> {
                fragment.hideLoading()
                // A true status opens the done popup with the fixed "Online" label. False only
                // shows a try-again toast and leaves the screen as it was.
                if (it.data.status) {
                    fragment.showPaymentDonePopup("Online")
                } else {
                    fragment.requireActivity().showToast(fragment.getString(R.string.payment_pending_pls_try_again))
                }
            }
        }
    }
}
