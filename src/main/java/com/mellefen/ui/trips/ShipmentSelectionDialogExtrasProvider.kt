/*
 * Yields CreationExtras from the optional producer, falling back to the host activity's defaults
 * when the producer is absent or returns null.
 */
package com.mellefen.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ShipmentSelectionDialogExtrasProvider(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
