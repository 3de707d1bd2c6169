/*
 * Exposes the app-wide navigation actions to this activity's screens by forwarding to
 * MobileNavigationDirections. The private constructor leaves the companion functions as the only
 * entry point.
 */
package com.mellefen.ui.mydocument

import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

class MyDocumentActivityDirections private constructor() {
  companion object {
    @NonNull
    fun actionGlobalDialogDriverQr(@NonNull driverQr: String): NavDirections =
        MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

    @NonNull
    fun actionGlobalDialogCallBottom(
      @NonNull title: String,
      @NonNull contacts: Array<ContactModel>,
    ): NavDirections = MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
  }
}
