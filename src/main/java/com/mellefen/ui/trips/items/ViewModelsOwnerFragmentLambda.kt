/*
 * Returns the fragment itself as the owner, so view models are scoped to that fragment.
 */
package com.mellefen.ui.trips.items

import androidx.fragment.app.Fragment

public class ViewModelsOwnerFragmentLambda(private val thisViewModels: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return thisViewModels
  }
}
