/*
 * Hands out the hosting activity's default ViewModel factory when invoked; requireActivity throws
 * if the fragment is detached at that moment.
 */
package com.mellefen.ui.signup.document

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PhotoFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
