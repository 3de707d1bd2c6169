/*
 * Adds ReferViewModel to Hilt's view model maps under a lazy class key. BindsModule maps the key
 * to the instance typed as ViewModel, and KeyModule maps the same key to true, which marks the
 * class as Hilt-injectable.
 */
package com.mellefen.ui.refer.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferViewModel_HiltModules {
  private ReferViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReferViewModel.class)
    public abstract ViewModel binds(ReferViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
