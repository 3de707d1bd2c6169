/*
 * Registers AddVehicleViewModel in two maps keyed by its class: BindsModule adds the view model
 * itself as a ViewModel entry, and KeyModule adds a true flag under the same key.
 */
package com.mellefen.ui.fleetowner.vehicles.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddVehicleViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is not
   * instantiated.
   */
  private AddVehicleViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must match the one in KeyModule so both entries describe the same view model
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddVehicleViewModel.class)
    public abstract ViewModel binds(AddVehicleViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddVehicleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
