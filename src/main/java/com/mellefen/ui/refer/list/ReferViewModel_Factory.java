/*
 * Builds ReferViewModel instances from an Application and a DataRepository, each read from its own
 * Provider whenever get() is called. The static create() only stores the providers. The static
 * newInstance() holds the one constructor call, so its argument order lives in a single place.
 */
package com.mellefen.ui.refer.list;

import android.app.Application;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferViewModel_Factory implements Factory<ReferViewModel> {
  /**
   * Kept as a Provider so the lookup happens at view model construction, not at factory
   * construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public ReferViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ReferViewModel get() {
    // No value is cached here, so two get() calls produce two separate view models.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get());
  }

  public static ReferViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new ReferViewModel_Factory(applicationProvider, dataRepositoryProvider);
  }

  public static ReferViewModel newInstance(Application application,
      DataRepository dataRepository) {
    return new ReferViewModel(application, dataRepository);
  }
}
