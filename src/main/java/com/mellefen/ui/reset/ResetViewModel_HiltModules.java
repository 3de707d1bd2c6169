/*
 * Adds ResetViewModel to Hilt's view model maps under a lazy class key. One module binds the key
 * to the instance as a ViewModel, and the other maps the same key to true, which marks the class
 * as Hilt-injectable.
 */
package com.mellefen.ui.reset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetViewModel_HiltModules {
  private ResetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResetViewModel.class)
    public abstract ViewModel binds(ResetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
