/*
 * Supplies the Boolean map value for DocFragViewModel's key. It delegates to KeyModule.provide,
 * which returns true. create hands back one shared instance, since the factory holds no state.
 */
package com.mellefen.ui.signup.document;

import dagger.internal.Factory;

public final class DocFragViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocFragViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocFragViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create first touches it. Class
   * initialization in the JVM makes that first build thread-safe.
   */
  private static final class InstanceHolder {
    private static final DocFragViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocFragViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
