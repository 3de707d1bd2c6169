/*
 * Returns the ViewModelStore of the lazily held owner, resolving that owner first if it has not
 * been resolved yet.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class AddVehicleFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
