/*
 * Returns the view model store of the lazily resolved owner; the first invoke forces the Lazy, so
 * the owner is created only on demand.
 */
package com.mellefen.ui.trips.info

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
