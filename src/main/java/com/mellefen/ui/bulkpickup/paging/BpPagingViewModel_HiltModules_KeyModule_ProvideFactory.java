/*
 * Exposes KeyModule's true flag for BpPagingViewModel as a Factory<Boolean>. Both get() and
 * provide() delegate to KeyModule.provide(), and create() returns a single shared instance held in
 * a nested class that is built on first use.
 */
package com.mellefen.ui.bulkpickup.paging;

import dagger.internal.Factory;

public final class BpPagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BpPagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BpPagingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BpPagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BpPagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
