/*
 * Resolves CreationExtras in order: first the caller's producer if it returns non-null, then the
 * owner's default extras if the owner has a default factory. Otherwise it uses
 * CreationExtras.Empty. Reading ownerDelegate.value resolves the lazy owner on first use.
 */
package com.mellefen.ui.trips.items

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
