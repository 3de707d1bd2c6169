/*
 * Lazily yields the activity's factory for an activity-scoped view model; requireActivity throws
 * unless the fragment is attached, so invoke only after attachment.
 */
package com.mellefen.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
class LoginStartupFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
