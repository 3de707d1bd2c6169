/*
 * Provides the ViewModelStore of the fragment's host activity. Calling it before the fragment is
 * attached throws.
 */
package com.mellefen.ui.bulkpickup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderScanningFragmentSpecialInlinedActivityViewModelsDefaultClosure(
  private val `fragment`: Fragment,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    val owner = fragment.requireActivity().viewModelStore
    return owner
  }
}
