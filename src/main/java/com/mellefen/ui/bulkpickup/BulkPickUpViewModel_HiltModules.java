/*
 * Registers BulkPickUpViewModel with Hilt through two Dagger modules sharing one class key.
 * BindsModule places the view model into a multibound map of ViewModel bindings, and KeyModule
 * places true under the same key in a boolean map, recording that the class has a binding.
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
    topLevelClass = BulkPickUpViewModel.class
)
public final class BulkPickUpViewModel_HiltModules {
  private BulkPickUpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BulkPickUpViewModel.class)
    public abstract ViewModel binds(BulkPickUpViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BulkPickUpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
