/*
 * Supplies the CreationExtras used to build a view model scoped to the activity. A given producer
 * takes priority; otherwise the hosting activity's default extras are used.
 */
package com.mellefen.ui.trips.qc

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class QcFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
): Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
