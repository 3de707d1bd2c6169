/*
 * Provides the CreationExtras for an activity-scoped view model.
 */
package com.mellefen.ui.bulkpickup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderScanningFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val `fragment`: Fragment,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    // Extras from the optional producer take priority. The activity defaults are used when there
    // is no producer or when it returns null.
    if (extras != null) {
      return extras
    }
    val contextExtras = fragment.requireActivity().defaultViewModelCreationExtras
    return contextExtras
  }
}
