/*
 * Click handler that dismisses the dialog held in the shared AtomicReference, if one is set, then
 * replaces the current MitraHomeActivity with a fresh instance.
 */
package com.mellefen.ui.mitra

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class MitraHomeActivityOnPaymentSuccessInvokeInlinedShowRetryDialogClosure1x2(private val alertDialog: AtomicReference<AlertDialog?>, private val activity: MitraHomeActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        alertDialog.get()?.dismiss()
        val intent = Intent(activity, MitraHomeActivity::class.java)
        activity.startActivity(intent)
        // Finishing the current instance keeps Back from returning to it.
        activity.finish()
    }
}
