package com.mellefen.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A provider function that wraps a call to obtain an activity scoped [ViewModelStore].
 *
 */
class TripFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
