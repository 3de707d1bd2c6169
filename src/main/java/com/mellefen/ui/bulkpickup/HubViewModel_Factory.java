/*
 * Builds HubViewModel instances for Dagger from a single data repository provider. Each get reads
 * that provider and passes the repository to newInstance, so every call yields a new view model.
 * The static create wraps a provider in a new factory, and newInstance builds the view model
 * directly from a repository.
 */
package com.mellefen.ui.bulkpickup;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HubViewModel_Factory implements Factory<HubViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public HubViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public HubViewModel get() {
    // The repository is fetched on each call, so whether view models share it depends on the
    // provider passed in.
    return newInstance(dataRepositoryProvider.get());
  }

  public static HubViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new HubViewModel_Factory(dataRepositoryProvider);
  }

  public static HubViewModel newInstance(DataRepository dataRepository) {
    return new HubViewModel(dataRepository);
  }
}
