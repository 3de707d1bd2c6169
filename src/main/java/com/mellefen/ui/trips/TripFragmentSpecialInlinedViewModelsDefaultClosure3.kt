package com.mellefen.ui.trips

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * A provider function that wraps a call to obtain a [ViewModelStore] from
 * [Lazy&lt;ViewModelStoreOwner&gt;][Lazy].
 *
 */
class TripFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
