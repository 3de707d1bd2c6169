/*
 * Picks creation extras for a view model, preferring the explicit producer and otherwise falling
 * back to the lazily resolved owner.
 */
package com.mellefen.ui.accounts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AccountsFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The fallback is kept in a lambda, so the owner is resolved only when extrasProducer is
        // null.
        val ownerProducer = {
            when (val owner = ownerDelegate.value) {
                is HasDefaultViewModelProviderFactory ->
                    owner.defaultViewModelCreationExtras

                else -> {
                    // Owners without default-factory support get empty extras.
                    CreationExtras.Empty
                }
            }
        }

        return extrasProducer?.invoke() ?: ownerProducer()
    }
}
