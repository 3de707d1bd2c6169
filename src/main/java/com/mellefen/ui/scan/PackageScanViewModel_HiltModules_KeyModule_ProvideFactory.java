/*
 * Exposes KeyModule's true marker for PackageScanViewModel as a Factory<Boolean>; get() boxes the
 * result of the static provide().
 */
package com.mellefen.ui.scan;

import dagger.internal.Factory;

public final class PackageScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PackageScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single stateless instance lazily on first access, and every
    // create() call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PackageScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PackageScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackageScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
