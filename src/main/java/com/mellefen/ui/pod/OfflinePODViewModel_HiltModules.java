/*
 * Contributes OfflinePODViewModel to two maps keyed lazily by its class. One holds a true marker,
 * and the other holds the instance typed as ViewModel.
 */
package com.mellefen.ui.pod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfflinePODViewModel_HiltModules {
  /**
   * These private constructors block instantiation of the outer class and both modules, since
   * their members are static or abstract.
   */
  private OfflinePODViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfflinePODViewModel.class)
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
    @LazyClassKey(OfflinePODViewModel.class)
    public abstract ViewModel binds(OfflinePODViewModel vm);
  }
}
