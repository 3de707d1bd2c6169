/*
 * Returns the host activity's default ViewModel factory; requireActivity throws when the fragment
 * is not attached.
 */
package com.mellefen.ui.fleetowner.vehicles

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MyVehiclesFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment)
    : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
