/*
 * Yields the ViewModelStore of the lazily resolved owner; the owner is resolved on first
 * invocation, not at construction.
 */
package com.mellefen.ui.inapp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class InAppFormPageFragmentSpecialInlinedViewModelsDefaultClosure3(val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
