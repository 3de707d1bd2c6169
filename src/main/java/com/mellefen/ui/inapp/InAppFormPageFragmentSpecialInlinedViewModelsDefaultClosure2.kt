/*
 * Casts whatever the producer returns to ViewModelStoreOwner; a null or non-owner value makes the
 * cast throw.
 */
package com.mellefen.ui.inapp

import androidx.lifecycle.ViewModelStoreOwner

class InAppFormPageFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
