/*
 * Forwards each call to the wrapped owner producer and returns whatever ViewModelStoreOwner it
 * gives, without caching it.
 */
package com.mellefen.ui.fleetowner.me.edit

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
