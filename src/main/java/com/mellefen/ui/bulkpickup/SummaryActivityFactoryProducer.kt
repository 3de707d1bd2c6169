/*
 * Returns the default view-model factory of the activity hosting the fragment, and throws if the
 * fragment is not attached.
 */
package com.mellefen.ui.bulkpickup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SummaryActivityFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
