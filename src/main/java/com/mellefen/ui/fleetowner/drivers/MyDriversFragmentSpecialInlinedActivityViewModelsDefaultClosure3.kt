/*
 * Returns the host activity's default ViewModelProvider.Factory for creating activity-scoped view
 * models.
 */
package com.mellefen.ui.fleetowner.drivers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MyDriversFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  /**
   * requireActivity throws if the fragment is not attached.
   */
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
