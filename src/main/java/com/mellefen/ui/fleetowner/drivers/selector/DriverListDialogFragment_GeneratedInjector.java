/*
 * Declares one void method that takes a DriverListDialogFragment to inject.
 */
package com.mellefen.ui.fleetowner.drivers.selector;

public interface DriverListDialogFragment_GeneratedInjector {
  void injectDriverListDialogFragment(DriverListDialogFragment driverListDialogFragment);
}
