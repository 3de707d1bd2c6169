/*
 * Declares the method that injects dependencies into a TripActivity instance.
 */
package com.mellefen.ui.trips;

public interface TripActivity_GeneratedInjector {
  void injectTripActivity(TripActivity tripActivity);
}
