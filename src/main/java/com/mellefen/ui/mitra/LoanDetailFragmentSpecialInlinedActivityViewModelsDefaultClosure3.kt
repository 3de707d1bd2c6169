/*
 * Supplies the host activity's default ViewModelProvider.Factory. requireActivity throws if the
 * fragment is not attached to an activity.
 */
package com.mellefen.ui.mitra

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LoanDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
