/*
 * Declares the method that injects dependencies into a TripEndFragment instance.
 */
package com.mellefen.ui.trips.end;

public interface TripEndFragment_GeneratedInjector {
  void injectTripEndFragment(TripEndFragment tripEndFragment);
}
