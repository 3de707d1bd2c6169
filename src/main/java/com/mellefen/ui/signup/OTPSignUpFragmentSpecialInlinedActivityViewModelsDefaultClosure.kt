/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity rather
 * than the fragment.
 */
package com.mellefen.ui.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OTPSignUpFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        // This throws if the fragment is not attached to an activity.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
