/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>; create() always returns one shared
 * instance.
 */
package com.mellefen.ui.trips.map;

import dagger.internal.Factory;

public final class TripMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TripMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TripMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the single instance is built lazily
   * and only once, under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final TripMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
