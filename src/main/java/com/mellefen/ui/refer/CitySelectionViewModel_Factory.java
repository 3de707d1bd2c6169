/*
 * Builds CitySelectionViewModel instances for Dagger from an Application provider and a
 * DataRepository provider. Each provider is read once per get call, and the factory stores only
 * the providers.
 */
package com.mellefen.ui.refer;

import android.app.Application;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySelectionViewModel_Factory implements Factory<CitySelectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public CitySelectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CitySelectionViewModel get() {
    // The argument order must match newInstance: application first, then repository.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get());
  }

  /**
   * Stores the providers only; no dependency is resolved until get.
   */
  public static CitySelectionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new CitySelectionViewModel_Factory(applicationProvider, dataRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static CitySelectionViewModel newInstance(Application application,
      DataRepository dataRepository) {
    return new CitySelectionViewModel(application, dataRepository);
  }
}
