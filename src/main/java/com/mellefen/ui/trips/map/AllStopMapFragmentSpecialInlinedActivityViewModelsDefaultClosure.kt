/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels stored through it live at activity
 * scope.
 */
package com.mellefen.ui.trips.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AllStopMapFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    /**
     * requireActivity throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
