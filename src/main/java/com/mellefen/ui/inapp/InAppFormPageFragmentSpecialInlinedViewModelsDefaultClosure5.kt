/*
 * Picks the ViewModel factory for a fragment-scoped view model: the owner's default factory when
 * it offers one, else the fragment's own default factory.
 */
package com.mellefen.ui.inapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class InAppFormPageFragmentSpecialInlinedViewModelsDefaultClosure5(val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the owner lazily; for example, a plain
        // ViewModelStoreOwner without a default factory leads to the fragment's factory.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
    }
}
