/*
 * Provides the CreationExtras used to create an activity-scoped view model, using the supplied
 * producer first.
 */
package com.mellefen.ui.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class MobileSignUpFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment,
) : () -> CreationExtras {

    /**
     * Falls back to the activity's default extras when there is no producer or the producer
     * returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras

}
