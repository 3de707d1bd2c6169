/*
 * Registers LegalViewModel in two Dagger map multibindings, both keyed on its class through
 * LazyClassKey. KeyModule puts a true marker under that key, and BindsModule maps the same key to
 * the injected LegalViewModel typed as a ViewModel.
 */
package com.mellefen.ui.terms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LegalViewModel_HiltModules {
  private LegalViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LegalViewModel.class)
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
    @LazyClassKey(LegalViewModel.class)
    public abstract ViewModel binds(LegalViewModel vm);
  }
}
