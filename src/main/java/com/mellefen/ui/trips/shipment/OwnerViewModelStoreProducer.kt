/*
 * Returns the ViewModelStore of a lazily resolved owner, and the first call triggers resolution of
 * that owner.
 */
package com.mellefen.ui.trips.shipment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the lazily resolved owner's ViewModelStore
internal class OwnerViewModelStoreProducer(
    val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
