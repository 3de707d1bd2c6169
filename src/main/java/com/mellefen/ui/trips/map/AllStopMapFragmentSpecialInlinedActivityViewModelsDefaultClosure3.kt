/*
 * Returns the hosting activity's default ViewModelProvider.Factory. Calling it while the fragment
 * is detached makes requireActivity throw.
 */
package com.mellefen.ui.trips.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AllStopMapFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
