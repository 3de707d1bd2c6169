/*
 * Gives the hosting activity's default ViewModelProvider factory for building activity-scoped view
 * models.
 */
package com.mellefen.ui.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MobileSignUpFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws when the fragment has no attached activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory

}
