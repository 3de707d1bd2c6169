/*
 * Supplies ShipmentOptionViewModel objects to Dagger: get() takes a DataRepository from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.mellefen.ui.trips.shipment;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShipmentOptionViewModel_Factory implements Factory<ShipmentOptionViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public ShipmentOptionViewModel_Factory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new view model on every call, and asks the provider only at this point, not at
   * construction.
   */
  @Override
  public ShipmentOptionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShipmentOptionViewModel_Factory create(
      Provider<DataRepository> repositoryProvider) {
    return new ShipmentOptionViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static ShipmentOptionViewModel newInstance(DataRepository repository) {
    return new ShipmentOptionViewModel(repository);
  }
}
