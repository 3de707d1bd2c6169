/*
 * Lazily yields creation extras for a view model scoped to the activity, preferring a
 * caller-supplied producer; requireActivity throws if the fragment is detached.
 */
package com.mellefen.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the creation extras, falling back to the activity's defaults.
class LoginStartupFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        return if (extrasProducer != null) {
            // A producer that returns null is treated like no producer at all.
            extrasProducer.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
