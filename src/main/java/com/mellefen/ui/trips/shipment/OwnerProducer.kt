/*
 * Defers to the wrapped owner producer on each call, with no caching or fallback.
 */
package com.mellefen.ui.trips.shipment

import androidx.lifecycle.ViewModelStoreOwner

// Delegates to the given owner producer
internal class OwnerProducer(
    val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
