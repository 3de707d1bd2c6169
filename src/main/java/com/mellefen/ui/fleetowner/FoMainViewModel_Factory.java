/*
 * Builds FoMainViewModel instances from three dependencies: a SessionManager, a
 * FleetOwnerRepository and a DataRepository. The constructor stores their providers, get() reads
 * each provider once and passes the results to newInstance, and newInstance calls the view model's
 * constructor. create() is the static entry point that wraps the providers in a new factory.
 */
package com.mellefen.ui.fleetowner;

import com.mellefen.dao.DataRepository;
import com.mellefen.dao.FleetOwnerRepository;
import com.mellefen.preferences.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoMainViewModel_Factory implements Factory<FoMainViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FleetOwnerRepository> foRepositoryProvider;

  private final Provider<DataRepository> repositoryProvider;

  public FoMainViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<FleetOwnerRepository> foRepositoryProvider,
      Provider<DataRepository> repositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.foRepositoryProvider = foRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FoMainViewModel get() {
    // The arguments follow the constructor's parameter order: session manager, fleet owner
    // repository, then data repository. The last two parameters hold different repository types,
    // so reordering them would not compile.
    return newInstance(sessionManagerProvider.get(), foRepositoryProvider.get(), repositoryProvider.get());
  }

  public static FoMainViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<FleetOwnerRepository> foRepositoryProvider,
      Provider<DataRepository> repositoryProvider) {
    return new FoMainViewModel_Factory(sessionManagerProvider, foRepositoryProvider, repositoryProvider);
  }

  /**
   * Usable without a factory when the caller already holds the three dependencies; it adds no
   * checks of its own.
   */
  public static FoMainViewModel newInstance(SessionManager sessionManager,
      FleetOwnerRepository foRepository, DataRepository repository) {
    return new FoMainViewModel(sessionManager, foRepository, repository);
  }
}
