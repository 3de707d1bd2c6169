/*
 * Exposes KeyModule's true marker for ResetViewModel as a Factory<Boolean>; get() boxes the value
 * returned by the static provide().
 */
package com.mellefen.ui.reset;

import dagger.internal.Factory;

public final class ResetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single stateless instance, which the holder class creates the first time it is
    // accessed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ResetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
