/*
 * Returns the hosting activity's default view-model factory. Calling it before the fragment is
 * attached makes requireActivity throw IllegalStateException.
 */
package com.mellefen.ui.trips.pod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class PodDialogFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
  private val fragment: Fragment,
): Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
