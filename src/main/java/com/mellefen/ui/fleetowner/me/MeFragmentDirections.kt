/*
 * Gives the profile screen the global call-dialog navigation action, passing the title and
 * contacts straight to NavigationFoHomeDirections.
 */
package com.mellefen.ui.fleetowner.me

import androidx.navigation.NavDirections
import com.mellefen.NavigationFoHomeDirections
import com.mellefen.model.ContactModel

class MeFragmentDirections private constructor() {
    companion object {
         fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections {
            return NavigationFoHomeDirections.actionGlobalDialogCallBottom(title, contacts)
        }
    }
}
