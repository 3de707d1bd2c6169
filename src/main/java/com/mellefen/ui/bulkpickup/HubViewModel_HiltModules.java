/*
 * Registers HubViewModel with Hilt through two Dagger modules keyed by its class. BindsModule
 * contributes the view model to a multibound map of ViewModel bindings, and KeyModule contributes
 * true under the same key to a boolean map, marking the class as bound.
 */
package com.mellefen.ui.bulkpickup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = HubViewModel.class
)
public final class HubViewModel_HiltModules {
  private HubViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HubViewModel.class)
    public abstract ViewModel binds(HubViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HubViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
