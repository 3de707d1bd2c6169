/*
 * Exposes KeyModule's true marker for ReferViewModel as a Factory<Boolean>; get() boxes the result
 * of the static provide().
 */
package com.mellefen.ui.refer.list;

import dagger.internal.Factory;

public final class ReferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers creating the single stateless instance until first use, and every
    // create() call then returns it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
