/*
 * Function that defers to the supplied owner producer, so every call returns whatever that
 * producer gives.
 */
package com.mellefen.ui.trips

import androidx.lifecycle.ViewModelStoreOwner

class TripFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
