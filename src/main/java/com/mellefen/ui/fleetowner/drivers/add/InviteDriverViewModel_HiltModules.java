/*
 * Registers InviteDriverViewModel in two Dagger map multibindings keyed by its class. KeyModule
 * puts a constant true flag under that key, and BindsModule puts the view model itself, typed as
 * ViewModel, under the same key.
 */
package com.mellefen.ui.fleetowner.drivers.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InviteDriverViewModel_HiltModules {
  private InviteDriverViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InviteDriverViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Binds maps the supplied InviteDriverViewModel to the ViewModel type
     * unchanged.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InviteDriverViewModel.class)
    public abstract ViewModel binds(InviteDriverViewModel vm);
  }
}
