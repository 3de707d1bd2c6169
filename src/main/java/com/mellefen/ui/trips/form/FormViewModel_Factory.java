/*
 * Builds FormViewModel instances for Dagger from one DataRepository provider. get fetches a
 * repository and passes it to newInstance, which calls the constructor.
 */
package com.mellefen.ui.trips.form;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormViewModel_Factory implements Factory<FormViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public FormViewModel_Factory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FormViewModel get() {
    // The provider is asked on every call, so each get returns a new FormViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static FormViewModel_Factory create(Provider<DataRepository> repositoryProvider) {
    return new FormViewModel_Factory(repositoryProvider);
  }

  public static FormViewModel newInstance(DataRepository repository) {
    return new FormViewModel(repository);
  }
}
