/*
 * Supplies the host activity's ViewModelStore, so view models are shared at activity scope and
 * outlive this fragment. requireActivity throws if the fragment is not attached.
 */
package com.mellefen.ui.trips.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PaymentFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
