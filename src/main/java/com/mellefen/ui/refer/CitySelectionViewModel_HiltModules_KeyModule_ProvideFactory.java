/*
 * Serves KeyModule's constant true through Factory<Boolean>, using one instance created on the
 * first create call.
 */
package com.mellefen.ui.refer;

import dagger.internal.Factory;

public final class CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static route to the same value that works without a factory instance.
   */
  public static boolean provide() {
    return CitySelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CitySelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
