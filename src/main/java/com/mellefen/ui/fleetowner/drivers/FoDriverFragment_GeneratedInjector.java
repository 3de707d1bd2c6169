/*
 * Declares one void method that takes a FoDriverFragment to inject.
 */
package com.mellefen.ui.fleetowner.drivers;

public interface FoDriverFragment_GeneratedInjector {
  void injectFoDriverFragment(FoDriverFragment foDriverFragment);
}
