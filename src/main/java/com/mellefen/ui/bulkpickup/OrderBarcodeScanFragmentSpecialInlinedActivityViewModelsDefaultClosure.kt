/*
 * Supplies the ViewModelStore of the fragment's host activity, so view models obtained through it
 * live at activity scope and are shared across that activity.
 */
package com.mellefen.ui.bulkpickup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderBarcodeScanFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        val store = fragment.requireActivity().viewModelStore
        return store
    }
}
