/*
 * Supplies CreationExtras for an activity-scoped ViewModel. A caller's producer wins when it
 * returns non-null; otherwise the host activity's default extras are used.
 */
package com.mellefen.ui.trips.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
