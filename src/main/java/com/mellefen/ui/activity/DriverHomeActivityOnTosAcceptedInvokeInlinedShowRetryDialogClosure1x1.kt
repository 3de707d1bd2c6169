/*
 * Click handler that dismisses the dialog in the shared reference, if one is set, and then calls
 * the activity's onTosAccepted again.
 */
package com.mellefen.ui.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class DriverHomeActivityOnTosAcceptedInvokeInlinedShowRetryDialogClosure1x1(
    private val alertDialog: AtomicReference<AlertDialog?>,
    private val activity: DriverHomeActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        alertDialog.get()?.dismiss()
        activity.onTosAccepted()
    }
}
