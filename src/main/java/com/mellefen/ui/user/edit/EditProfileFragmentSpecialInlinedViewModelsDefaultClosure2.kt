/*
 * Defers finding the store owner. Each invoke calls ownerProducer again and returns its result,
 * with no caching here.
 */
package com.mellefen.ui.user.edit

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStoreOwner from the owner producer.
 */
class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
