/*
 * Supplies the fragment's argument Bundle on demand as a zero-argument function, failing with
 * IllegalStateException when no arguments were set.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import androidx.fragment.app.Fragment

class ParkingChargeFragmentArgumentsProvider(private val fragment:Fragment): Function0<Bundle> {
  public override fun invoke(): Bundle {
    val result = fragment.getArguments()
    if (result == null) {
      throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
    return result
  }
}
