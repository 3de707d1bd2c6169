/*
 * Returns the host activity's default view-model factory for activity-scoped view models;
 * requireActivity throws if the fragment is not attached.
 */
package com.mellefen.ui.bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BankAccountFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
  private val thisViewModels: Fragment,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = this.thisViewModels.requireActivity().defaultViewModelProviderFactory
}
