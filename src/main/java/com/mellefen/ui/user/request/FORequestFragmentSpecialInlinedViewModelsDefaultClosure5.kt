/*
 * Produces the ViewModelProvider.Factory for a view-model delegate, choosing the store owner's
 * default factory when the owner has one and otherwise the fragment's.
 */
package com.mellefen.ui.user.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FORequestFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on the first call, and later calls reuse it.
        val vmOwner = ownerDelegate.value
        return (vmOwner as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
