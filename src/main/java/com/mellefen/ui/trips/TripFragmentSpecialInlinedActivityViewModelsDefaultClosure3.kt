package com.mellefen.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A provider function that wraps a call to obtain an activity scoped [ViewModelProvider.Factory].
 *
 */
class TripFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
