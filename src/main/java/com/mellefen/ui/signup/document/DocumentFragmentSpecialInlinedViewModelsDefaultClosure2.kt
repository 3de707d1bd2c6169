/*
 * Casts the wrapped producer's result to a ViewModelStoreOwner. A null result passes through,
 * while a non-null value that is not an owner throws ClassCastException.
 */
package com.mellefen.ui.signup.document

import androidx.lifecycle.ViewModelStoreOwner

class DocumentFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner?> {

    override fun invoke(): ViewModelStoreOwner? {
        return ownerProducer.invoke() as ViewModelStoreOwner?
    }
}
