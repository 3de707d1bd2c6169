/*
 * Retry action for a dialog: it dismisses the dialog held in the shared reference, if one is set,
 * then runs onTransactionResponse again with the same response bundle.
 */
package com.mellefen.ui.mitra.cart

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class CheckoutFragmentOnTransactionResponseInvokeInlinedShowRetryDialogClosure1x1(
    private val alertDialog: AtomicReference<AlertDialog?>,
    private val fragment: CheckoutFragment,
    private val inResponse: Bundle?
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        alertDialog.get()?.dismiss()
        fragment.onTransactionResponse(inResponse)
    }
}
