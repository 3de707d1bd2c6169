/*
 * Declares one method that takes an AddVehicleFragment so its dependencies can be injected.
 */
package com.mellefen.ui.fleetowner.vehicles.add;

public interface AddVehicleFragment_GeneratedInjector {
  void injectAddVehicleFragment(AddVehicleFragment addVehicleFragment);
}
