/*
 * Registers MyTripViewModel with Hilt's view model maps under one lazy class key. KeyModule marks
 * the class as present, and BindsModule maps the same key to an injected instance.
 */
package com.mellefen.ui.user.trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyTripViewModel_HiltModules {
  private MyTripViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyTripViewModel.class)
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
    @LazyClassKey(MyTripViewModel.class)
    public abstract ViewModel binds(MyTripViewModel vm);
  }
}
