/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. All callers share one stateless
 * instance.
 */
package com.mellefen.ui.mydocument;

import dagger.internal.Factory;

public final class MyDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyDocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyDocumentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only when create first runs, and JVM class initialisation
   * creates the instance exactly once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final MyDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
