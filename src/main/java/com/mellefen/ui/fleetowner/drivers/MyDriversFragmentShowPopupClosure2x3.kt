/*
 * Deferred action that calls the fragment's removeVehicle for the captured driver.
 */
package com.mellefen.ui.fleetowner.drivers

import com.mellefen.model.user.fleetowner.FoDriver

internal class MyDriversFragmentShowPopupClosure2x3(
  private val fragment: MyDriversFragment,
  private val foDriver: FoDriver,
) : () -> Unit {
  override fun invoke() {
    fragment.removeVehicle(foDriver)
  }
}
