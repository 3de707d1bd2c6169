/*
 * Exposes KeyModule's constant true flag as a Dagger Factory; get boxes the static result, and
 * create always returns one shared instance.
 */
package com.mellefen.ui.fleetowner.drivers.selector;

import dagger.internal.Factory;

public final class DriverListviewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DriverListviewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DriverListviewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that instance until create first runs, relying on JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final DriverListviewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverListviewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
