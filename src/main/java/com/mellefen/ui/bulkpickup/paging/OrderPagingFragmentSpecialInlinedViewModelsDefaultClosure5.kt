/*
 * Picks a view model factory: the owner's default factory when the lazily resolved owner
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OrderPagingFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The owner is resolved before the type check, so each invoke forces the lazy owner.
        val asFactory =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return asFactory ?: fragment.defaultViewModelProviderFactory
    }
}
