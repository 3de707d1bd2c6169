package com.mellefen.ui.gamification;

import dagger.internal.Factory;

/**
 * Supplies the KeyModule flag as a Boolean: get() calls the static provide(), which returns
 * KeyModule.provide(), and create() always returns one shared instance.
 */
public final class GamificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GamificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GamificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is set on the first create() call, and JVM class initialization
   * keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final GamificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GamificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
