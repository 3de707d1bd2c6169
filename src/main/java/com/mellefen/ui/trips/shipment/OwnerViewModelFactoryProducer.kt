/*
 * Picks a ViewModel factory from a lazily resolved owner, and falls back to the fragment's own
 * default factory when the owner does not supply one.
 */
package com.mellefen.ui.trips.shipment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory, falling back to the fragment's
internal class OwnerViewModelFactoryProducer(
    val fragment: Fragment,
    val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner on its first use.
        val factoryPromise = owner.value as? HasDefaultViewModelProviderFactory
        return factoryPromise?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
