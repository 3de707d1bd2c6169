/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity; requireActivity throws if the fragment is detached.
 */
package com.mellefen.ui.bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BankAccountFragmentSpecialInlinedActivityViewModelsDefaultClosure(
  private val thisViewModels: Fragment,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = this.thisViewModels.requireActivity().viewModelStore
}
