/*
 * Click handler for the logout bottom sheet opened from the options menu. It dismisses the sheet,
 * then logs out through ICredentialCallback.
 */
package com.mellefen.ui.signup.document

import android.view.View
import com.mellefen.ui.base.ICredentialCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class DocumentUploadActivityOnOptionsItemSelectedInlinedShowLogoutBottomDialogClosure(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: DocumentUploadActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The sheet is closed before logOut, so it is not left showing if logOut leaves the
        // activity.
        bottomSheetDialog.dismiss()
        (activity as ICredentialCallback).logOut()
    }
}
