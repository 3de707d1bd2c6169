/*
 * Lets a Dagger component inject dependencies into an AllStopMapFragment instance.
 */
package com.mellefen.ui.trips.map;

public interface AllStopMapFragment_GeneratedInjector {
  void injectAllStopMapFragment(AllStopMapFragment allStopMapFragment);
}
