/*
 * Declares the method that injects dependencies into a TripFormFragment instance.
 */
package com.mellefen.ui.trips.form;

public interface TripFormFragment_GeneratedInjector {
  void injectTripFormFragment(TripFormFragment tripFormFragment);
}
