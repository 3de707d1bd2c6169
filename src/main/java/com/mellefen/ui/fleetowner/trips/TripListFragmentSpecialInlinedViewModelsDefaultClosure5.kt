/*
 * Resolves the ViewModel factory only when invoked, never earlier.
 */
package com.mellefen.ui.fleetowner.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default factory, falling back to the fragment's own.
class TripListFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner lookup runs when ownerDelegate.value is first read, here. An owner that is not
        // a HasDefaultViewModelProviderFactory gives null and falls through to the fragment.
        return (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
