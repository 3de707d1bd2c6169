/*
 * Supplies the hosting activity's default ViewModelProvider factory; requireActivity throws if the
 * fragment is not attached to an activity.
 */
package com.mellefen.ui.bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * get the activity's default view model provider factory
 */
class AddAccountFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
