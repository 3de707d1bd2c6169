/*
 * Registers CitySelectionViewModel under its class key in two multibound maps. One holds a
 * constant true flag, and the other holds the view model bound as ViewModel.
 */
package com.mellefen.ui.refer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CitySelectionViewModel_HiltModules {
  private CitySelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker; the lazy class key, not this value, identifies the
     * entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CitySelectionViewModel.class)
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
    @LazyClassKey(CitySelectionViewModel.class)
    public abstract ViewModel binds(CitySelectionViewModel vm);
  }
}
