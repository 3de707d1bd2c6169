/*
 * Calls ownerProducer again on every invocation and adds no caching of its own.
 */
package com.mellefen.ui.signup.document

import androidx.lifecycle.ViewModelStoreOwner

class RCDocumentFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
