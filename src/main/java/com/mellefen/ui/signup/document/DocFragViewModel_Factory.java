/*
 * Builds DocFragViewModel instances for Dagger. The constructor stores a SavedStateHandle provider
 * and a DataRepository provider. Each get call takes one value from each provider and passes both,
 * in that order, to newInstance, which calls the view model's constructor.
 */
package com.mellefen.ui.signup.document;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocFragViewModel_Factory implements Factory<DocFragViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public DocFragViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DocFragViewModel get() {
    // Both providers are queried on every call, so each get returns a new DocFragViewModel.
    return newInstance(savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get.
   */
  public static DocFragViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new DocFragViewModel_Factory(savedStateHandleProvider, dataRepositoryProvider);
  }

  /**
   * Builds directly from ready values, so callers that already hold the dependencies can skip the
   * providers.
   */
  public static DocFragViewModel newInstance(SavedStateHandle savedStateHandle,
      DataRepository dataRepository) {
    return new DocFragViewModel(savedStateHandle, dataRepository);
  }
}
