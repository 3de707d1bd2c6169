/*
 * Registers ItemViewModel in two Dagger maps keyed by its class: BindsModule adds the injected
 * instance to a ViewModel map, and KeyModule adds a Boolean entry under the same key.
 */
package com.mellefen.ui.trips.items;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemViewModel_HiltModules {
  private ItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ItemViewModel.class)
    public abstract ViewModel binds(ItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ItemViewModel.class)
    public static boolean provide() {
      // Always true, so entries in the Boolean map differ only by their key.
      return true;
    }
  }
}
