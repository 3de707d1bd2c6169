/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>; create() always returns one shared
 * instance instead of a new factory.
 */
package com.mellefen.ui.trips.shipment;

import dagger.internal.Factory;

public final class ShipmentOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShipmentOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShipmentOptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the single instance is built lazily
   * and only once, under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ShipmentOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShipmentOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
