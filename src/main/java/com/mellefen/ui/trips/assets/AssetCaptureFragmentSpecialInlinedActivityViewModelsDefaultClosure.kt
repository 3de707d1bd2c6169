/*
 * Returns the hosting activity's ViewModelStore. requireActivity throws IllegalStateException when
 * the fragment has no activity.
 */
package com.mellefen.ui.trips.assets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AssetCaptureFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
