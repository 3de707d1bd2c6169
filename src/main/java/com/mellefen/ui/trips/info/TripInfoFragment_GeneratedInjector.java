/*
 * Lets a Dagger component inject dependencies into a TripInfoFragment instance.
 */
package com.mellefen.ui.trips.info;

public interface TripInfoFragment_GeneratedInjector {
  void injectTripInfoFragment(TripInfoFragment tripInfoFragment);
}
