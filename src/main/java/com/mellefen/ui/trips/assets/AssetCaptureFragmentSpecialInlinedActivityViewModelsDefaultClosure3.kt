/*
 * Returns the host activity's default ViewModelProvider.Factory through requireActivity, which
 * throws when the fragment is not attached.
 */
package com.mellefen.ui.trips.assets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AssetCaptureFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
