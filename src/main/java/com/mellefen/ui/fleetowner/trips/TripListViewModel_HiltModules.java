/*
 * Registers TripListViewModel in two Dagger map multibindings keyed by its class. KeyModule puts a
 * constant true flag under that key, and BindsModule puts the view model itself, typed as
 * ViewModel, under the same key.
 */
package com.mellefen.ui.fleetowner.trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TripListViewModel_HiltModules {
  private TripListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TripListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the supplied TripListViewModel to the ViewModel type unchanged.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TripListViewModel.class)
    public abstract ViewModel binds(TripListViewModel vm);
  }
}
