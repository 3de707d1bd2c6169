/*
 * Supplies navigation actions for this screen: each companion function builds nothing itself and
 * returns the matching global action from MobileNavigationDirections, passing its arguments
 * through unchanged.
 */
package com.mellefen.ui.user.request

import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

/**
 * Never instantiated; callers use only the companion functions.
 */
class FORequestFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDialogDriverQr(driverQr: String): NavDirections {
            return MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)
        }

        fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections {
            return MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
        }

    }
}
