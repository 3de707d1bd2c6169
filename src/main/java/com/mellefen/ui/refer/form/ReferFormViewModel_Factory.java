/*
 * Builds ReferFormViewModel instances from an Application and a DataRepository, each read from its
 * own Provider whenever get() is called. The static create() only stores the two providers. The
 * static newInstance() holds the single constructor call, so the argument order is fixed in one
 * place.
 */
package com.mellefen.ui.refer.form;

import android.app.Application;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferFormViewModel_Factory implements Factory<ReferFormViewModel> {
  /**
   * Stored as Provider rather than as a value, so each dependency is looked up when a view model
   * is built, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public ReferFormViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ReferFormViewModel get() {
    // Both providers are asked again on every call, so each get() yields a new view model, and the
    // factory itself caches nothing.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get());
  }

  public static ReferFormViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new ReferFormViewModel_Factory(applicationProvider, dataRepositoryProvider);
  }

  public static ReferFormViewModel newInstance(Application application,
      DataRepository dataRepository) {
    return new ReferFormViewModel(application, dataRepository);
  }
}
