/*
 * Builds BpPagingViewModel instances: get() takes a SavedStateHandle and an AppDatabase from the
 * two providers stored by the constructor and passes them to newInstance, which calls the view
 * model's constructor. create() is the static entry point that wraps the providers in a new
 * factory.
 */
package com.mellefen.ui.bulkpickup.paging;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BpPagingViewModel_Factory implements Factory<BpPagingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public BpPagingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BpPagingViewModel get() {
    // Both providers are asked again on every call, so each get() builds a new view model rather
    // than returning a cached one.
    return newInstance(savedStateHandleProvider.get(), appDatabaseProvider.get());
  }

  public static BpPagingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new BpPagingViewModel_Factory(savedStateHandleProvider, appDatabaseProvider);
  }

  public static BpPagingViewModel newInstance(SavedStateHandle savedStateHandle,
      AppDatabase appDatabase) {
    return new BpPagingViewModel(savedStateHandle, appDatabase);
  }
}
