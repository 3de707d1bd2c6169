/*
 * Wraps BankAccountViewModel's KeyModule boolean binding as a Dagger Factory; create always
 * returns one shared instance, and get boxes the true that KeyModule.provide returns.
 */
package com.mellefen.ui.bank;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankAccountViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the single instance so it is made only when create first loads this class, relying on
  // the JVM's lazy class initialization.
  private static final class InstanceHolder {
    private static final BankAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
