/*
 * Supplies the ViewModelStore of the host activity, so view models are shared with that activity.
 * requireActivity throws if the fragment is detached.
 */
package com.mellefen.ui.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PackageListFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
