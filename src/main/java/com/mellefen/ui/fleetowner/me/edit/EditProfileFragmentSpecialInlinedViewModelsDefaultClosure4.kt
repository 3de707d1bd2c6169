/*
 * Chooses the creation extras for a view model. Extras from the given producer win; otherwise the
 * lazily resolved owner's defaults are used.
 */
package com.mellefen.ui.fleetowner.me.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras = extrasProducer?.invoke()
        // A missing producer and a producer that returns null both fall through to the owner's
        // extras.
        if (extras == null) {
            val owner = ownerDelegate.value
            extras =
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        return extras
    }
}
