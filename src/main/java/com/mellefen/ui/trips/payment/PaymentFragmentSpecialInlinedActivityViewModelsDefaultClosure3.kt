/*
 * Supplies the host activity's default ViewModelProvider.Factory, so activity-scoped view models
 * are created the way the activity would create them. requireActivity throws when the fragment is
 * detached.
 */
package com.mellefen.ui.trips.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PaymentFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
