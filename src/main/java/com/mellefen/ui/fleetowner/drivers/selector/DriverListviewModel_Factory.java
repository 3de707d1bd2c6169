/*
 * Builds DriverListviewModel instances for Dagger from a single FleetOwnerRepository provider.
 * create and the constructor only store that provider; each get() asks it for a repository and
 * passes it to newInstance, so every call yields a new view model.
 */
package com.mellefen.ui.fleetowner.drivers.selector;

import com.mellefen.dao.FleetOwnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverListviewModel_Factory implements Factory<DriverListviewModel> {
  private final Provider<FleetOwnerRepository> foRepositoryProvider;

  public DriverListviewModel_Factory(Provider<FleetOwnerRepository> foRepositoryProvider) {
    this.foRepositoryProvider = foRepositoryProvider;
  }

  @Override
  public DriverListviewModel get() {
    return newInstance(foRepositoryProvider.get());
  }

  public static DriverListviewModel_Factory create(
      Provider<FleetOwnerRepository> foRepositoryProvider) {
    return new DriverListviewModel_Factory(foRepositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static DriverListviewModel newInstance(FleetOwnerRepository foRepository) {
    return new DriverListviewModel(foRepository);
  }
}
