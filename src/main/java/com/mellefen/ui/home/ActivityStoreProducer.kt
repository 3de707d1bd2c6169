/*
 * Supplies the hosting activity's ViewModelStore so view models are shared with it; the fragment
 * must be attached.
 */
package com.mellefen.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
