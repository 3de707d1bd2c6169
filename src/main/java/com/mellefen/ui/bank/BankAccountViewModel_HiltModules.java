/*
 * Registers BankAccountViewModel with Hilt through two Dagger modules keyed by its class.
 * BindsModule contributes the view model to a multibound map of ViewModel bindings, while
 * KeyModule contributes a true value under the same class key to a map of booleans that records
 * the class as bound.
 */
package com.mellefen.ui.bank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = BankAccountViewModel.class
)
public final class BankAccountViewModel_HiltModules {
  private BankAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankAccountViewModel.class)
    public abstract ViewModel binds(BankAccountViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
