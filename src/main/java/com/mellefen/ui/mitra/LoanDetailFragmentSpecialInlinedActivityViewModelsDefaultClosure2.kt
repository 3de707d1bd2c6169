/*
 * Picks the CreationExtras for making a view model: the optional producer's result when it gives
 * one, otherwise the host activity's default extras.
 */
package com.mellefen.ui.mitra

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class LoanDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment
) : () -> CreationExtras {
  public override fun invoke(): CreationExtras {
    val creationExtrasInvoke: CreationExtras?
    if (extrasProducer != null) {
      creationExtrasInvoke = extrasProducer.invoke()
    } else {
      creationExtrasInvoke = null
    }
    var result = creationExtrasInvoke
    // A missing producer and a producer that returns null both fall back to the activity default,
    // so the result is never null.
    if (result == null) {
      result = fragment.requireActivity().defaultViewModelCreationExtras
    }
    return result
  }
}
