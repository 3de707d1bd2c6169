/*
 * Produces the host activity's default ViewModel factory; invoking it throws IllegalStateException
 * if the fragment is not attached to an activity.
 */
package com.mellefen.ui.inapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class InAppFormDialogFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
