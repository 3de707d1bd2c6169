/*
 * Picks the factory for a lazily created view model. It uses the owner's default factory when the
 * owner provides one, and otherwise falls back to the fragment's default factory.
 */
package com.mellefen.ui.user.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used for providing view model factory for ViewModelLazy
 */
class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        with(ownerDelegate.value) {
            val provider =
                (if (this is HasDefaultViewModelProviderFactory) this.defaultViewModelProviderFactory else null)
            // For example, when the owner is a plain ViewModelStoreOwner, provider is null and the
            // fragment's factory is used.
            return provider
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
