/*
 * Declares one method that takes a VehicleListDialogFragment so its dependencies can be injected.
 */
package com.mellefen.ui.fleetowner.vehicles;

public interface VehicleListDialogFragment_GeneratedInjector {
  void injectVehicleListDialogFragment(VehicleListDialogFragment vehicleListDialogFragment);
}
