/*
 * Gets the view model store of a lazily resolved owner; the first call resolves that owner.
 */
package com.mellefen.ui.trips.end

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class LazyOwnerStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
