/*
 * Chooses the CreationExtras for a view model: a supplied extras producer wins, otherwise the
 * owner's default extras, otherwise an empty set.
 */
package com.mellefen.ui.inapp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class InAppFormPageFragmentSpecialInlinedViewModelsDefaultClosure4(val extrasProducer: (() -> CreationExtras)?, val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The elvis branch runs only when extrasProducer is null, so the owner is resolved only in
        // that case.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory)
                    // An owner not implementing HasDefaultViewModelProviderFactory falls through
                    // to CreationExtras.Empty.
                    owner.defaultViewModelCreationExtras
                else
                    CreationExtras.Empty
            }
    }
}
