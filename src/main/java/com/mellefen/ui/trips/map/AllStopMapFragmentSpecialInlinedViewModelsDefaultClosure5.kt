/*
 * Picks the ViewModelProvider.Factory. It prefers the lazily resolved owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory, and otherwise uses the captured
 * fragment's factory.
 */
package com.mellefen.ui.trips.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class AllStopMapFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val defaultProviderFactory = owner.defaultViewModelProviderFactory
            if (defaultProviderFactory != null) return defaultProviderFactory
        }

        // This is reached when the owner lacks that interface or gives null, so a factory is still
        // returned.
        return fragment.defaultViewModelProviderFactory
    }
}
