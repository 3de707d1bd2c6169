/*
 * Builds SplashViewModel instances for Dagger. The constructor stores a SessionManager provider
 * and a DataRepository provider. Each get call draws one value from each provider and passes them,
 * in that order, to newInstance, which calls the view model's constructor.
 */
package com.mellefen.ui.splash;

import com.mellefen.dao.DataRepository;
import com.mellefen.preferences.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public SplashViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are asked again on each call, so each get returns a new SplashViewModel.
    // Sharing of the SessionManager or the repository depends on their bindings.
    return newInstance(sessionManagerProvider.get(), dataRepositoryProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is resolved at creation.
   */
  public static SplashViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new SplashViewModel_Factory(sessionManagerProvider, dataRepositoryProvider);
  }

  /**
   * Builds directly from existing objects, bypassing the providers.
   */
  public static SplashViewModel newInstance(SessionManager sessionManager,
      DataRepository dataRepository) {
    return new SplashViewModel(sessionManager, dataRepository);
  }
}
