/*
 * Supplies TripInfoViewModel objects to Dagger: get() takes a DataRepository from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.mellefen.ui.trips.info;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripInfoViewModel_Factory implements Factory<TripInfoViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public TripInfoViewModel_Factory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new view model on every call, and asks the provider only at this point, not at
   * construction.
   */
  @Override
  public TripInfoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TripInfoViewModel_Factory create(Provider<DataRepository> repositoryProvider) {
    return new TripInfoViewModel_Factory(repositoryProvider);
  }

  public static TripInfoViewModel newInstance(DataRepository repository) {
    return new TripInfoViewModel(repository);
  }
}
