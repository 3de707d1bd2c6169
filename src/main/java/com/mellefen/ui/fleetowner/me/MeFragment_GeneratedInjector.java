/*
 * Declares one void method that takes a MeFragment to inject.
 */
package com.mellefen.ui.fleetowner.me;

public interface MeFragment_GeneratedInjector {
  void injectMeFragment(MeFragment meFragment);
}
