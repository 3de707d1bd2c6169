/*
 * Fills the dataRepository field of an existing LocationService. create and the constructor only
 * keep the provider. Each injectMembers call gets a DataRepository from it and passes it to the
 * static injectDataRepository, which other code may also call directly.
 */
package com.mellefen.service.location;

import com.mellefen.dao.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public LocationService_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new LocationService_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataRepository(LocationService instance, DataRepository dataRepository) {
    // A direct assignment, so the field must not be private.
    instance.dataRepository = dataRepository;
  }
}
