/*
 * Builds LegalViewModel instances for Dagger. get pulls one Application and one DataRepository
 * from the stored providers and passes them to newInstance, which calls the LegalViewModel
 * constructor with them in that order. The static create and newInstance let wiring code build the
 * factory, or a model, without calling either constructor directly.
 */
package com.mellefen.ui.terms;

import android.app.Application;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalViewModel_Factory implements Factory<LegalViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public LegalViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LegalViewModel get() {
    // Both providers are asked again on every call, so each get returns a new LegalViewModel.
    return newInstance(applicationProvider.get(), dataRepositoryProvider.get());
  }

  public static LegalViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new LegalViewModel_Factory(applicationProvider, dataRepositoryProvider);
  }

  public static LegalViewModel newInstance(Application application,
      DataRepository dataRepository) {
    return new LegalViewModel(application, dataRepository);
  }
}
