/*
 * Exposes the legal screen's navigation actions by forwarding to the global actions in
 * MobileNavigationDirections. The private constructor leaves only the companion functions usable.
 */
package com.mellefen.ui.terms

import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

class LegalFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

    public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
  }
}
