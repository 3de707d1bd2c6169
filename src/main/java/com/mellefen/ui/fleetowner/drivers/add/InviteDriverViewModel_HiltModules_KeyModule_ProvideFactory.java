/*
 * Exposes KeyModule's constant true flag as a Dagger Factory; get boxes the static result, and
 * create always returns one shared instance.
 */
package com.mellefen.ui.fleetowner.drivers.add;

import dagger.internal.Factory;

public final class InviteDriverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InviteDriverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InviteDriverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that instance until create first runs, with JVM class
   * initialization keeping it single.
   */
  private static final class InstanceHolder {
    private static final InviteDriverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteDriverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
