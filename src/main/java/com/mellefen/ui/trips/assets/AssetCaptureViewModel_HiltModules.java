/*
 * Registers AssetCaptureViewModel in two Dagger map multibindings, both keyed on its class through
 * LazyClassKey. KeyModule puts a true marker under that key, and BindsModule maps the same key to
 * the injected AssetCaptureViewModel typed as a ViewModel.
 */
package com.mellefen.ui.trips.assets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssetCaptureViewModel_HiltModules {
  private AssetCaptureViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetCaptureViewModel.class)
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
    @LazyClassKey(AssetCaptureViewModel.class)
    public abstract ViewModel binds(AssetCaptureViewModel vm);
  }
}
