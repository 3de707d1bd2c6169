/*
 * Exposes the global driver-QR and call bottom-sheet dialog actions under this activity's name by
 * delegating to MobileNavigationDirections; the private constructor leaves only the companion
 * functions usable.
 */
package com.mellefen.ui.pod

import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

class OfflinePODActivityDirections private constructor() {
  companion object {
    fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
      MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

    fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>): NavDirections
        = MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
  }
}
