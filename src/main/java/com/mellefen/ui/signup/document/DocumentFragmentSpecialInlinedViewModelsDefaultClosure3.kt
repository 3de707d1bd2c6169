/*
 * Returns the ViewModelStore of the owner held by the Lazy. The owner is resolved on the first
 * call.
 */
package com.mellefen.ui.signup.document

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class DocumentFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore?> {

    override fun invoke(): ViewModelStore? {
        return ownerDelegate.value.viewModelStore
    }
}
