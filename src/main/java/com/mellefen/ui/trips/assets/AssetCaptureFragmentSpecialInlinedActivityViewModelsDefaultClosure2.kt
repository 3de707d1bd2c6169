/*
 * Supplies CreationExtras for a view model. The optional producer's result is used first, and the
 * host activity's default extras are used when there is no producer or it returns null.
 */
package com.mellefen.ui.trips.assets

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AssetCaptureFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val extrasProducer:
    (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    var extras: CreationExtras? = this.extrasProducer?.invoke()
    // Without a producer, the activity's default extras are used
    if (extras == null) {
      extras = this.fragment.requireActivity().defaultViewModelCreationExtras
    }

    return extras
  }
}
