/*
 * Supplies the activity's default ViewModelProvider.Factory. The fragment must be attached when
 * this is invoked, since requireActivity throws otherwise.
 */
package com.mellefen.ui.reset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class OtpResetViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
