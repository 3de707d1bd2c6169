/*
 * Builds AccountsViewModel instances from an Application supplied by a provider. get pulls a fresh
 * Application from the provider and passes it to newInstance. Code that already holds an
 * Application can call newInstance directly.
 */
package com.mellefen.ui.accounts;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<Application> applicationProvider;

  public AccountsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountsViewModel get() {
    // Each get call builds a new view model, so this factory does not cache anything.
    return newInstance(applicationProvider.get());
  }

  public static AccountsViewModel_Factory create(Provider<Application> applicationProvider) {
    return new AccountsViewModel_Factory(applicationProvider);
  }

  public static AccountsViewModel newInstance(Application application) {
    return new AccountsViewModel(application);
  }
}
