/*
 * Supplies the host activity's default ViewModel factory, matching the activity store so
 * activity-scoped ViewModels are built there.
 */
package com.mellefen.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OtpLoginFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
