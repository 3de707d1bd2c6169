/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it are shared at
 * activity scope.
 */
package com.mellefen.ui.fleetowner.drivers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MyDriversFragmentSpecialInlinedActivityViewModelsDefaultClosure(
  private val fragment: Fragment,
) : () -> ViewModelStore {
  /**
   * requireActivity throws IllegalStateException if the fragment is not attached.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
