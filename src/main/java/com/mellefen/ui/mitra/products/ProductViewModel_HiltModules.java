/*
 * Registers ProductViewModel in Hilt's view-model maps, keyed lazily by its class. BindsModule
 * exposes a ProductViewModel under the ViewModel type, and KeyModule adds a true entry under the
 * same class key.
 */
package com.mellefen.ui.mitra.products;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * No body is needed here, because Dagger takes the ProductViewModel from its own binding and
     * stores it as the ViewModel value for this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductViewModel.class)
    public abstract ViewModel binds(ProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
