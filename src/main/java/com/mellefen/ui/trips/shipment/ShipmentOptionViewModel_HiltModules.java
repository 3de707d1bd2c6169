package com.mellefen.ui.trips.shipment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers ShipmentOptionViewModel in two Dagger maps keyed by its class: BindsModule adds the
 * injected instance to a ViewModel map, and KeyModule adds a Boolean entry under the same key.
 */
public final class ShipmentOptionViewModel_HiltModules {
  private ShipmentOptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShipmentOptionViewModel.class)
    public abstract ViewModel binds(ShipmentOptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShipmentOptionViewModel.class)
    public static boolean provide() {
      // Always true, so entries in the Boolean map differ only by their key.
      return true;
    }
  }
}
