/*
 * Registers DriverListviewModel in two Dagger map multibindings keyed by its class. KeyModule puts
 * a constant true flag under that key, and BindsModule puts the view model itself, typed as
 * ViewModel, under the same key.
 */
package com.mellefen.ui.fleetowner.drivers.selector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DriverListviewModel_HiltModules {
  private DriverListviewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DriverListviewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the supplied DriverListviewModel to the ViewModel type unchanged.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DriverListviewModel.class)
    public abstract ViewModel binds(DriverListviewModel vm);
  }
}
