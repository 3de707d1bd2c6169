/*
 * Click handler that dismisses the dialog held in the shared reference, then calls onTosAccepted
 * on the activity.
 */
package com.mellefen.ui.fleetowner

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class FoHomeActivityOnTosAcceptedInvokeInlinedShowRetryDialogClosure1x1(private val alertDialog: AtomicReference<AlertDialog?>, private val activity: FoHomeActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // With an empty reference there is nothing to dismiss, but onTosAccepted is still called.
        alertDialog.get()?.dismiss()
        activity.onTosAccepted()
    }
}
