/*
 * Supplies CreationExtras for an activity-scoped view model, preferring a producer from the caller
 * and otherwise the activity's defaults.
 */
package com.mellefen.ui.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OTPSignUpFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        // Falls back to the activity's defaults when no producer is given and also when the
        // producer returns null.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
