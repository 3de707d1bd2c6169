/*
 * Forwards to the owner producer and calls it again on every invoke, without caching the result.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.lifecycle.ViewModelStoreOwner

class OrderPagingFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
