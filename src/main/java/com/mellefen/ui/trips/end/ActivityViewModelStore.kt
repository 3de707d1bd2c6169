/*
 * Supplies the host activity's view model store, so view models are shared at activity scope. It
 * throws if the fragment is unattached.
 */
package com.mellefen.ui.trips.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
