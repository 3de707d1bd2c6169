/*
 * Provides the host activity's default ViewModelProvider.Factory, and it throws if the fragment
 * has no activity.
 */
package com.mellefen.ui.bulkpickup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderScanningFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
  private val `fragment`: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val factory = fragment.requireActivity().defaultViewModelProviderFactory
    return factory
  }
}
