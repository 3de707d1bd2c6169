/*
 * Declares the method that injects dependencies into a TripFragment instance.
 */
package com.mellefen.ui.trips;

public interface TripFragment_GeneratedInjector {
  void injectTripFragment(TripFragment tripFragment);
}
