/*
 * Adds ReferFormViewModel to Hilt's view model maps under a lazy class key. One module binds the
 * class to its instance as a ViewModel, and the other maps the same key to true, which marks the
 * class as Hilt-injectable.
 */
package com.mellefen.ui.refer.form;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferFormViewModel_HiltModules {
  private ReferFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReferFormViewModel.class)
    public abstract ViewModel binds(ReferFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferFormViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
