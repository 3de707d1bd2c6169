/*
 * Supplies the host activity's default ViewModelProvider.Factory for creating view models scoped
 * to the activity.
 */
package com.mellefen.ui.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OTPSignUpFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // Call this only while the fragment is attached, because requireActivity throws otherwise.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
