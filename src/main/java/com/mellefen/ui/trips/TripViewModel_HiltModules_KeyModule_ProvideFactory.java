/*
 * Exposes the true marker from TripViewModel_HiltModules.KeyModule as a Dagger Factory of Boolean.
 * create always hands back the same shared instance.
 */
package com.mellefen.ui.trips;

import dagger.internal.Factory;

public final class TripViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TripViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TripViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE only when this holder class is first used, which is the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final TripViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
