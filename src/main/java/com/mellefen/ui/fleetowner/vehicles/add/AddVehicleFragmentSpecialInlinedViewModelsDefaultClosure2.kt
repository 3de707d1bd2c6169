/*
 * Calls the given owner producer and casts its result to ViewModelStoreOwner, which throws if the
 * result is anything else.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import androidx.lifecycle.ViewModelStoreOwner

class AddVehicleFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
