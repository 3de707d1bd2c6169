/*
 * Supplies the host activity's ViewModelStore, so view models are shared with the activity, not
 * the fragment.
 */
package com.mellefen.ui.mitra.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CheckoutFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
