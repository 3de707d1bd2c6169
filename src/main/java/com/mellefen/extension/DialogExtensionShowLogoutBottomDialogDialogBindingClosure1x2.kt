/*
 * A click listener as a function object: invoking it with any view dismisses the bottom sheet it
 * was built with.
 */
package com.mellefen.extension

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogExtensionShowLogoutBottomDialogDialogBindingClosure1x2(private val bottomSheetDialog: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        bottomSheetDialog.dismiss()
    }
}
