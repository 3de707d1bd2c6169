/*
 * Returns the fragment's argument Bundle for reading navigation arguments. When no arguments were
 * set, it throws IllegalStateException naming the fragment.
 */
package com.mellefen.ui.trips.assets

import android.os.Bundle
import androidx.fragment.app.Fragment

class AssetCaptureFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : Function0<Bundle> {
  public override fun invoke(): Bundle {
    val arguments: Bundle? = this.fragment.arguments
    if (arguments != null) {
      return arguments
    } else {
      throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
    }
  }
}
