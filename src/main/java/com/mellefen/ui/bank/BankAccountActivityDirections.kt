/*
 * Exposes the main graph's two global dialog actions under this activity's name, each factory
 * forwarding its arguments unchanged to MobileNavigationDirections.
 */
package com.mellefen.ui.bank

import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.model.ContactModel

class BankAccountActivityDirections private constructor() {
    public companion object {
        public fun actionGlobalDialogDriverQr(driverQr: String): NavDirections = MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

        public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>): NavDirections = MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
    }
}
