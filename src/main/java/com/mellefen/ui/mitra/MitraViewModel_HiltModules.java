/*
 * Registers MitraViewModel in Hilt's view-model maps, keyed lazily by its class. BindsModule
 * exposes a MitraViewModel under the ViewModel type, and KeyModule adds a true entry under the
 * same class key.
 */
package com.mellefen.ui.mitra;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MitraViewModel_HiltModules {
  private MitraViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * No body is needed here, because Dagger takes the MitraViewModel from its own binding and
     * stores it as the ViewModel value for this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MitraViewModel.class)
    public abstract ViewModel binds(MitraViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MitraViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
