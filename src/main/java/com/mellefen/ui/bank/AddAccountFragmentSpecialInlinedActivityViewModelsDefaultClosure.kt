/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are shared
 * with the activity, not scoped to the fragment.
 */
package com.mellefen.ui.bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * get the activity's view model store
 */
class AddAccountFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
