/*
 * Declares one method that takes a MyVehiclesFragment so its dependencies can be injected.
 */
package com.mellefen.ui.fleetowner.vehicles;

public interface MyVehiclesFragment_GeneratedInjector {
  void injectMyVehiclesFragment(MyVehiclesFragment myVehiclesFragment);
}
