/*
 * Exposes two navigation actions for the document screen by passing each call straight to the
 * matching global action in MobileNavigationDirections, so the NavDirections returned match those
 * built there.
 */
package com.mellefen.ui.signup.document

import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

class RCDocumentFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
                MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

        fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections = MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
    }
}
