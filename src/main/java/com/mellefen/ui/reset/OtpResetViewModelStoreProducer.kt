/*
 * Supplies the hosting activity's ViewModelStore, so view models created through it are scoped to
 * the activity.
 */
package com.mellefen.ui.reset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class OtpResetViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
