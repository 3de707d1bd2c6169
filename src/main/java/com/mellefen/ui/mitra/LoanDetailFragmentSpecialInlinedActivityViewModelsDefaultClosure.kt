/*
 * Returns the host activity's ViewModelStore, so view models are held at activity scope.
 * requireActivity throws if the fragment is detached.
 */
package com.mellefen.ui.mitra

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LoanDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure(
  private val fragment: Fragment
) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
