/*
 * Builds FormViewModel instances: get() takes a DataRepository from the held provider and passes
 * it to newInstance, which calls the view model constructor directly.
 */
package com.mellefen.ui.inapp;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormViewModel_Factory implements Factory<FormViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public FormViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public FormViewModel get() {
    // The provider is asked again on each call, and each call returns a new FormViewModel.
    return newInstance(dataRepositoryProvider.get());
  }

  public static FormViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new FormViewModel_Factory(dataRepositoryProvider);
  }

  public static FormViewModel newInstance(DataRepository dataRepository) {
    return new FormViewModel(dataRepository);
  }
}
