/*
 * Returns the activity's default ViewModelProvider.Factory. requireActivity throws if this is
 * called while the fragment is detached.
 */
package com.mellefen.ui.accounts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AccountsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
