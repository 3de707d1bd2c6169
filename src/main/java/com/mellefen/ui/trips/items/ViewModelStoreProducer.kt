/*
 * Returns the store of the lazily resolved owner, which is created on the first call and reused
 * afterwards.
 */
package com.mellefen.ui.trips.items

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override operator fun invoke() = ownerDelegate.value.viewModelStore
}
