/*
 * Declares two dependency modules keyed by the AccountsViewModel class; the outer class only
 * groups them.
 */
package com.mellefen.ui.accounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountsViewModel_HiltModules {
  private AccountsViewModel_HiltModules() {
  }

  /**
   * Adds an AccountsViewModel binding into a ViewModel map under a lazily resolved class key.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountsViewModel.class)
    public abstract ViewModel binds(AccountsViewModel vm);
  }

  /**
   * Contributes the entry true under the same class key in a boolean map.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
