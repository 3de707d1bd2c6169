/*
 * Gives this screen the global call bottom-sheet action by passing the title and contacts to
 * NavigationFoHomeDirections. The private constructor leaves the companion as the only way to use
 * it.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import androidx.navigation.NavDirections
import com.mellefen.NavigationFoHomeDirections
import com.mellefen.model.ContactModel

class AddVehicleFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDialogCallBottom(
                title: String,
                contacts: Array<ContactModel>
        ): NavDirections = NavigationFoHomeDirections.actionGlobalDialogCallBottom(title, contacts)
    }
}
