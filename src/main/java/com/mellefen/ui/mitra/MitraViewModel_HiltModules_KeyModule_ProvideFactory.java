/*
 * Supplies MitraViewModel's KeyModule entry as a Boolean factory. Both get and the static provide
 * forward to MitraViewModel_HiltModules.KeyModule.provide, which returns true. create returns one
 * shared instance instead of building a new one.
 */
package com.mellefen.ui.mitra;

import dagger.internal.Factory;

public final class MitraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MitraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MitraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the factory until create first reads INSTANCE, and JVM class
   * initialisation runs that creation only once.
   */
  private static final class InstanceHolder {
    private static final MitraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MitraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
