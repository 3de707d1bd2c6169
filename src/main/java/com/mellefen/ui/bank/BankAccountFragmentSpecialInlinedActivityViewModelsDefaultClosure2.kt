/*
 * Provides creation extras for an activity-scoped view model: the given producer wins, and only
 * when it is null are the host activity's default extras used.
 */
package com.mellefen.ui.bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BankAccountFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
  private val extrasProducer: (() -> CreationExtras)?,
  private val thisViewModels: Fragment,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras =
    this.extrasProducer?.invoke() ?: this.thisViewModels.requireActivity().defaultViewModelCreationExtras
}
