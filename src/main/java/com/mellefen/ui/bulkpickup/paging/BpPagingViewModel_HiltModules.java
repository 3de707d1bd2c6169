/*
 * Registers BpPagingViewModel in two map multibindings under the same lazy class key: KeyModule
 * adds a true flag, and BindsModule adds the view model itself typed as ViewModel, so a lookup by
 * that class key finds an entry in both maps.
 */
package com.mellefen.ui.bulkpickup.paging;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BpPagingViewModel_HiltModules {
  private BpPagingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BpPagingViewModel.class)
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
    @LazyClassKey(BpPagingViewModel.class)
    public abstract ViewModel binds(BpPagingViewModel vm);
  }
}
