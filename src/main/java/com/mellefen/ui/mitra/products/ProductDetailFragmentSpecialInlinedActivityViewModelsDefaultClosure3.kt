/*
 * Returns the host activity's default ViewModelProvider.Factory each time it is invoked.
 */
package com.mellefen.ui.mitra.products

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProductDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
