/*
 * Registers GamificationViewModel in two maps keyed by its class: BindsModule adds the view model
 * as a ViewModel entry, and KeyModule adds a true flag under the same key.
 */
package com.mellefen.ui.gamification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GamificationViewModel_HiltModules {
  private GamificationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GamificationViewModel.class)
    public abstract ViewModel binds(GamificationViewModel vm);
  }

  /**
   * Contributes only a constant true, marking that a binding exists for this key.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GamificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
