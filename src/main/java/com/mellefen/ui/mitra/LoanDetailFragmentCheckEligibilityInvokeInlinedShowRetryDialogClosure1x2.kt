/*
 * Dismisses the dialog in the shared reference if one is set, then sends a back press through the
 * activity's back-pressed dispatcher.
 */
package com.mellefen.ui.mitra

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class LoanDetailFragmentCheckEligibilityInvokeInlinedShowRetryDialogClosure1x2(
  private val alertDialog: AtomicReference<AlertDialog?>,
  private val fragment: LoanDetailFragment
) : (View) -> Unit {
  public override fun invoke(it: View) {
    alertDialog.get()?.dismiss()
    fragment.baseActivity.onBackPressedDispatcher.onBackPressed()
  }
}
