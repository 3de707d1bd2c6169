/*
 * Returns the wrapped fragment itself wherever a producer of a fragment is expected.
 */
package com.mellefen.ui.trips.assets

import androidx.fragment.app.Fragment

class AssetCaptureFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
  public override fun invoke(): Fragment = this.fragment
}
