/*
 * Supplies the dialog fragment's argument Bundle when invoked, throwing IllegalStateException if
 * the fragment was given no arguments.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import androidx.fragment.app.Fragment

class ShipmentSelectionDialogArgumentsProvider(private val fragment:Fragment):
    Function0<Bundle> {
  public override fun invoke(): Bundle {
    val result = fragment.getArguments()
    if (result == null) {
      throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
    return result
  }
}
