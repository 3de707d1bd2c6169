/*
 * Forwards two global navigation actions to MobileNavigationDirections so callers can build them
 * through this class. The private constructor leaves the companion functions as the only way to
 * use it.
 */
package com.mellefen.ui.refer

import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

class ReferComposeActivityDirections private constructor() {
    companion object {

        fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
            MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

        fun actionGlobalDialogCallBottom(
            title: String, contacts: Array<ContactModel>
        ): NavDirections =
            MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
    }
}
