/*
 * Registers FormViewModel in two maps keyed by its class: BindsModule adds the view model as a
 * ViewModel entry, and KeyModule adds a true flag under that key.
 */
package com.mellefen.ui.inapp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormViewModel_HiltModules {
  private FormViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the one in KeyModule so both entries refer to FormViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FormViewModel.class)
    public abstract ViewModel binds(FormViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FormViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
