/*
 * Builds NavDirections for the global driver-QR dialog and the call bottom sheet by forwarding
 * each argument unchanged to MobileNavigationDirections.
 */
package com.mellefen.ui.user.trips

import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

/**
 * The constructor is private, so these actions are reached only through the companion.
 */
class MyTripPageFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

    public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
  }
}
