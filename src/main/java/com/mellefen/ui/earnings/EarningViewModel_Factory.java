/*
 * Builds EarningViewModel instances: get() takes a SavedStateHandle and a DataRepository from the
 * providers stored by the constructor and hands them to newInstance, which calls the view model's
 * constructor. create() is the static entry point that wraps the two providers in a new factory.
 */
package com.mellefen.ui.earnings;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningViewModel_Factory implements Factory<EarningViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public EarningViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public EarningViewModel get() {
    // Neither provider is cached here, so each call yields a fresh view model built from whatever
    // the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static EarningViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new EarningViewModel_Factory(savedStateHandleProvider, dataRepositoryProvider);
  }

  public static EarningViewModel newInstance(SavedStateHandle savedStateHandle,
      DataRepository dataRepository) {
    return new EarningViewModel(savedStateHandle, dataRepository);
  }
}
