/*
 * Registers TripViewModel in two Dagger map multibindings, both keyed on its class through
 * LazyClassKey. KeyModule puts a true marker under that key, and BindsModule maps the same key to
 * the injected TripViewModel typed as a ViewModel.
 */
package com.mellefen.ui.trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TripViewModel_HiltModules {
  private TripViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TripViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TripViewModel.class)
    public abstract ViewModel binds(TripViewModel vm);
  }
}
