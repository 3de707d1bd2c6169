/*
 * Home action for a dialog: it dismisses the dialog held in the shared reference, if one is set,
 * then starts MitraHomeActivity and finishes the current activity, so that activity leaves the
 * back stack.
 */
package com.mellefen.ui.mitra.cart

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mellefen.ui.mitra.MitraHomeActivity
import java.util.concurrent.atomic.AtomicReference

class CheckoutFragmentOnTransactionResponseInvokeInlinedShowRetryDialogClosure1x2(
    private val alertDialog: AtomicReference<AlertDialog?>,
    private val fragment: CheckoutFragment
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        alertDialog.get()?.dismiss()
        val mIntent = Intent(fragment.baseActivity, MitraHomeActivity::class.java)
        fragment.startActivity(mIntent)
        fragment.baseActivity.finish()
    }
}
