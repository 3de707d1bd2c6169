/*
 * Deferred action that asks a stored receiver to fetch the drivers; the receiver must be a
 * FoMainViewModel, or the cast throws.
 */
package com.mellefen.ui.fleetowner.drivers

import com.mellefen.ui.fleetowner.FoMainViewModel

internal class MyDriversFragmentOnViewCreatedClosure3x1(private val receiver: Any?) :
  () -> Unit {
  override fun invoke() {
    (this.receiver as FoMainViewModel).fetchMyDrivers()
  }
}
