/*
 * Supplies creation extras for view models scoped to the fragment's host activity.
 */
package com.mellefen.ui.trips.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtrasLambda(private val extrasProducer: (() -> CreationExtras?)?, private val thisActivityViewModels: Fragment) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The host activity's default extras are used when the producer is null or returns null, and
    // requireActivity throws if the fragment is not attached.
    return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
  }
}
