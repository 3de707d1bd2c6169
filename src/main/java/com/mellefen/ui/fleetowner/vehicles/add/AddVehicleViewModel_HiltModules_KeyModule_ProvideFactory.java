/*
 * Supplies the KeyModule flag as a Boolean: get() calls the static provide(), which returns
 * KeyModule.provide(), and create() always returns one shared instance.
 */
package com.mellefen.ui.fleetowner.vehicles.add;

import dagger.internal.Factory;

public final class AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddVehicleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is set on the first create() call, and JVM class initialization
   * keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
