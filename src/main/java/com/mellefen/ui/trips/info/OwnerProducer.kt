/*
 * Wraps an owner-producing lambda as a Function0 and calls it again on every invoke, so any
 * caching is up to the caller.
 */
package com.mellefen.ui.trips.info

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
