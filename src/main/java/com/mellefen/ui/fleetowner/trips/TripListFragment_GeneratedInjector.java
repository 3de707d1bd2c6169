/*
 * Declares one void method that takes a TripListFragment to inject.
 */
package com.mellefen.ui.fleetowner.trips;

public interface TripListFragment_GeneratedInjector {
  void injectTripListFragment(TripListFragment tripListFragment);
}
