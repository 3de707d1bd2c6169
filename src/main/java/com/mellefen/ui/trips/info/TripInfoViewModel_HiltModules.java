/*
 * Registers TripInfoViewModel in two Dagger maps keyed by its class: BindsModule adds the injected
 * instance to a ViewModel map, and KeyModule adds a Boolean entry under the same key.
 */
package com.mellefen.ui.trips.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TripInfoViewModel_HiltModules {
  private TripInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TripInfoViewModel.class)
    public abstract ViewModel binds(TripInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TripInfoViewModel.class)
    public static boolean provide() {
      // Always true, so entries in the Boolean map differ only by their key.
      return true;
    }
  }
}
