/*
 * Click handler that dismisses the dialog held in the shared AtomicReference, if one is set, then
 * calls onPaymentSuccess with the payment id captured at construction.
 */
package com.mellefen.ui.mitra

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class MitraHomeActivityOnPaymentSuccessInvokeInlinedShowRetryDialogClosure1x1(private val alertDialog: AtomicReference<AlertDialog?>, private val activity: MitraHomeActivity, private val paymentId: String) : (View) -> Unit {

    override fun invoke(it: View) {
        alertDialog.get()?.dismiss()
        activity.onPaymentSuccess(paymentId)
    }
}
