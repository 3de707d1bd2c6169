/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models are built as that
 * activity builds them. It throws if the fragment is detached.
 */
package com.mellefen.ui.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PackageListFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
