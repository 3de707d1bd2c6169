/*
 * Supplies creation extras for a view model in fallback order: the given producer's result, then
 * the owner's default extras if the owner has a default factory, and otherwise
 * CreationExtras.Empty.
 */
package com.mellefen.ui.trips.info

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer

        // A supplied producer always wins because its result is non-null; the owner Lazy is forced
        // only when no producer was passed.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
