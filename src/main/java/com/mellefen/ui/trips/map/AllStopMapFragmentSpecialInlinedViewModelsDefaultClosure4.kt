/*
 * Picks CreationExtras in three steps. It takes a non-null result from the optional producer, then
 * the owner's default extras if the owner implements HasDefaultViewModelProviderFactory, and
 * finally CreationExtras.Empty.
 */
package com.mellefen.ui.trips.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class AllStopMapFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val initializeFactory: CreationExtras? = extrasProducer()
            if (initializeFactory != null) return initializeFactory
        }
        // The Lazy owner is read only when the producer is absent or returned null.
        val owner = ownerDelegate.value
        // An owner without default extras yields CreationExtras.Empty instead of failing.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
