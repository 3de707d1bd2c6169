/*
 * Looks up the host activity's default view model factory each time it is invoked.
 */
package com.mellefen.ui.trips.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryLambda(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
  }
}
