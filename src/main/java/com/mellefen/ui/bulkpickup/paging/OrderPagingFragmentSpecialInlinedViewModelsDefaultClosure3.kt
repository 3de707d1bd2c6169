/*
 * Supplies the ViewModelStore of the lazily resolved owner; reading ownerDelegate.value resolves
 * that owner on first use.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

class OrderPagingFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
