/*
 * Declares the method that injects dependencies into a ParkingChargeFragment instance.
 */
package com.mellefen.ui.trips;

public interface ParkingChargeFragment_GeneratedInjector {
  void injectParkingChargeFragment(ParkingChargeFragment parkingChargeFragment);
}
