/*
 * Forwards to the wrapped owner producer and calls it again on every invoke, without keeping the
 * result.
 */
package com.mellefen.ui.trips.map

import androidx.lifecycle.ViewModelStoreOwner

class AllStopMapFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
