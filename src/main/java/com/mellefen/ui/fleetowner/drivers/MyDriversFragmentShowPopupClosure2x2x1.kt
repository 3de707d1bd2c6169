/*
 * Handles a chosen vehicle id by clearing the saved "vehicle_id" entry, then assigning that
 * vehicle to the captured driver.
 */
package com.mellefen.ui.fleetowner.drivers

import androidx.lifecycle.SavedStateHandle
import com.mellefen.model.user.fleetowner.FoDriver

internal class MyDriversFragmentShowPopupClosure2x2x1(
  private val savedStateHandle: SavedStateHandle,
  private val fragment: MyDriversFragment,
  private val foDriver: FoDriver,
) : (
  Long?,
  ) -> Unit {
  override fun invoke(vehicleId: Long?) {
    // Removing the entry first means later reads of the handle no longer see this id.
    savedStateHandle.remove<Any>("vehicle_id")
    // A null id throws NullPointerException here.
    fragment.assignVehicle(vehicleId!!, foDriver)
  }
}
