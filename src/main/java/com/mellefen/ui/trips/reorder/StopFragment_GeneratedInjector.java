/*
 * Lets a Dagger component inject dependencies into a StopFragment instance.
 */
package com.mellefen.ui.trips.reorder;

public interface StopFragment_GeneratedInjector {
  void injectStopFragment(StopFragment stopFragment);
}
