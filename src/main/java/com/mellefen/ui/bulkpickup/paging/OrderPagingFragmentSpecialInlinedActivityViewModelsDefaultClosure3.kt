/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, and requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderPagingFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
