/*
 * Declares one void method that takes a DriverRequestsFragment to inject.
 */
package com.mellefen.ui.fleetowner.drivers.requests;

public interface DriverRequestsFragment_GeneratedInjector {
  void injectDriverRequestsFragment(DriverRequestsFragment driverRequestsFragment);
}
