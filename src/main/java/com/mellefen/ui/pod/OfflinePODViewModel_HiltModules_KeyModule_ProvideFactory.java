/*
 * Adapts KeyModule's constant true into a Factory<Boolean>, served from one lazily created
 * instance.
 */
package com.mellefen.ui.pod;

import dagger.internal.Factory;

public final class OfflinePODViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfflinePODViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfflinePODViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder loads only when create first runs, so the instance exists just once.
   */
  private static final class InstanceHolder {
    private static final OfflinePODViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflinePODViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
