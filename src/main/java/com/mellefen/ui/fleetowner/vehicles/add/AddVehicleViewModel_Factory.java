/*
 * Builds AddVehicleViewModel instances: get() takes a DataRepository from the held provider and
 * passes it to newInstance, which calls the view model constructor directly.
 */
package com.mellefen.ui.fleetowner.vehicles.add;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVehicleViewModel_Factory implements Factory<AddVehicleViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AddVehicleViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AddVehicleViewModel get() {
    // The provider is asked again on each call, and each call returns a new view model.
    return newInstance(dataRepositoryProvider.get());
  }

  /**
   * Same result as calling the public constructor; the static form lets callers skip naming the
   * class.
   */
  public static AddVehicleViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new AddVehicleViewModel_Factory(dataRepositoryProvider);
  }

  public static AddVehicleViewModel newInstance(DataRepository dataRepository) {
    return new AddVehicleViewModel(dataRepository);
  }
}
