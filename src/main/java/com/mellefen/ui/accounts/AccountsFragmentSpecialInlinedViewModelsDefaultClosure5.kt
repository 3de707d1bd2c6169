/*
 * Chooses the view-model factory. It takes the owner's default factory when the owner provides
 * one, and otherwise the fragment's own default.
 */
package com.mellefen.ui.accounts

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AccountsFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory

            else -> {
                // This fallback covers owners that do not implement
                // HasDefaultViewModelProviderFactory, so a factory is always returned.
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
