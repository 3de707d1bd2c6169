/*
 * Exposes KeyModule's constant true marker for ReferFormViewModel as a Factory<Boolean>; get()
 * returns the boxed result of the static provide().
 */
package com.mellefen.ui.refer.form;

import dagger.internal.Factory;

public final class ReferFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferFormViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class creates the one stateless instance on first access, and every create() call
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReferFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
