/*
 * Reads the ViewModelStore from the lazily resolved owner. The first call creates the owner, and
 * later calls reuse that same instance.
 */
package com.mellefen.ui.signup.document

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class RCDocumentFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
