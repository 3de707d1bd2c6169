/*
 * Sets which items of a driver's popup menu are shown, based on whether the driver owns a vehicle
 * and has any vehicles.
 */
package com.mellefen.ui.fleetowner.drivers

import android.view.Menu
import com.mellefen.R
import com.mellefen.model.user.fleetowner.FoDriver

internal class MyDriversFragmentShowPopupClosure(
  private val foDriver: FoDriver,
) : (
  Menu,
  ) -> Unit {
  override fun invoke(menu: Menu) {
    // The check `!= true` treats a null ownVehicle as not owning, so the item shows; findItem with
    // ?. skips missing items.
    menu.findItem(R.id.item_assign)?.isVisible = foDriver.ownVehicle != true

    // Example: ownVehicle false with an empty or null vehicles list hides detach.
    menu.findItem(R.id.item_detach)?.isVisible = with(foDriver) {
      ownVehicle != true && !vehicles.isNullOrEmpty()
    }
  }
}
