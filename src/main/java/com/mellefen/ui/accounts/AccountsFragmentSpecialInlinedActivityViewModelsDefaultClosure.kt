/*
 * Returns the hosting activity's ViewModelStore, which scopes view models to the activity.
 * requireActivity throws if the fragment is not attached.
 */
package com.mellefen.ui.accounts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AccountsFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
