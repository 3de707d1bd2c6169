/*
 * Returns the host activity's ViewModelStore each time it is invoked, so view models are scoped to
 * the activity.
 */
package com.mellefen.ui.mitra.products

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProductDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
