/*
 * Registers FORequestViewModel with Hilt's view model maps under one lazy class key. KeyModule
 * marks the class as present, and BindsModule maps the same key to an injected instance.
 */
package com.mellefen.ui.user.request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FORequestViewModel_HiltModules {
  private FORequestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FORequestViewModel.class)
    public static boolean provide() {
      // Only the key's presence is used; the value is a constant true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FORequestViewModel.class)
    public abstract ViewModel binds(FORequestViewModel vm);
  }
}
