/*
 * Adds PackageScanViewModel to Hilt's view model maps under a lazy class key. BindsModule maps the
 * key to the instance typed as ViewModel, and KeyModule maps the same key to true, which marks the
 * class as Hilt-injectable.
 */
package com.mellefen.ui.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PackageScanViewModel_HiltModules {
  private PackageScanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PackageScanViewModel.class)
    public abstract ViewModel binds(PackageScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PackageScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
