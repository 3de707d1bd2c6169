/*
 * Wraps a fragment as a no-argument function, fetching the host activity's factory on each call
 * rather than at construction.
 */
package com.mellefen.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
class LoginCallVerificationFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
