/*
 * Picks the CreationExtras used to build a view model.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class AddVehicleFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // An extras producer that is absent or returns null falls through to the next source. Next
        // come the owner's default extras if it implements HasDefaultViewModelProviderFactory, and
        // CreationExtras.Empty comes last.
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
