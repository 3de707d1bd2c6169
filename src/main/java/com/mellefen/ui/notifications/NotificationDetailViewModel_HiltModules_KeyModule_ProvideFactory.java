/*
 * Wraps KeyModule's constant true as a Factory<Boolean>; get and provide both just forward to it.
 */
package com.mellefen.ui.notifications;

import dagger.internal.Factory;

public final class NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same holder-created instance every time, since the factory keeps no state.
   */
  public static NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
