/*
 * Supplies the hosting activity's ViewModelStore, so view models from it are shared at activity
 * scope; requireActivity throws if the fragment is detached.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderPagingFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
