/*
 * Builds InviteDriverViewModel instances for Dagger from two providers, one for a DataRepository
 * and one for a FleetOwnerRepository. The constructor and create only store the providers; each
 * get() asks both for a value and passes them to newInstance, so every call yields a new view
 * model.
 */
package com.mellefen.ui.fleetowner.drivers.add;

import com.mellefen.dao.DataRepository;
import com.mellefen.dao.FleetOwnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteDriverViewModel_Factory implements Factory<InviteDriverViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<FleetOwnerRepository> repositoryProvider;

  public InviteDriverViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<FleetOwnerRepository> repositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviteDriverViewModel get() {
    // Argument order must match the view model constructor: DataRepository first, then
    // FleetOwnerRepository.
    return newInstance(dataRepositoryProvider.get(), repositoryProvider.get());
  }

  public static InviteDriverViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FleetOwnerRepository> repositoryProvider) {
    return new InviteDriverViewModel_Factory(dataRepositoryProvider, repositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both repositories.
   */
  public static InviteDriverViewModel newInstance(DataRepository dataRepository,
      FleetOwnerRepository repository) {
    return new InviteDriverViewModel(dataRepository, repository);
  }
}
