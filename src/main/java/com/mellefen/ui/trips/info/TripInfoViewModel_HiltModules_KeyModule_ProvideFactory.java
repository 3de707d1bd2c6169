/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>; create() always returns one shared
 * instance.
 */
package com.mellefen.ui.trips.info;

import dagger.internal.Factory;

public final class TripInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TripInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TripInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the single instance is built lazily
   * and only once, under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final TripInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
