/*
 * Presents BulkPickUpViewModel's KeyModule boolean binding as a Dagger Factory; create always
 * hands back one shared instance, and get boxes the true from KeyModule.provide.
 */
package com.mellefen.ui.bulkpickup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BulkPickUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulkPickUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulkPickUpViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays building the shared instance until create first runs, using the JVM's
  // on-demand class initialization.
  private static final class InstanceHolder {
    private static final BulkPickUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkPickUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
