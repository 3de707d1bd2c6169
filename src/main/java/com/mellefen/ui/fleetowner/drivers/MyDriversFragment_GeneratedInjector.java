/*
 * Declares one void method that takes a MyDriversFragment to inject.
 */
package com.mellefen.ui.fleetowner.drivers;

public interface MyDriversFragment_GeneratedInjector {
  void injectMyDriversFragment(MyDriversFragment myDriversFragment);
}
