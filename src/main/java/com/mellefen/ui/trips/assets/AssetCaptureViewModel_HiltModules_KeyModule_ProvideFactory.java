/*
 * Exposes the true marker from AssetCaptureViewModel_HiltModules.KeyModule as a Dagger Factory of
 * Boolean. create always hands back the same shared instance.
 */
package com.mellefen.ui.trips.assets;

import dagger.internal.Factory;

public final class AssetCaptureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssetCaptureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssetCaptureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE only when this holder class is first used, which is the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final AssetCaptureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetCaptureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
