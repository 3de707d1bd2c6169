/*
 * Registers DocFragViewModel with Hilt's view model maps. BindsModule maps the DocFragViewModel
 * class key to the injected instance, typed as ViewModel. KeyModule adds true under the same key,
 * which flags the class as present in that map.
 */
package com.mellefen.ui.signup.document;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocFragViewModel_HiltModules {
  private DocFragViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocFragViewModel.class)
    public abstract ViewModel binds(DocFragViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocFragViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
