/*
 * Builds MyDocumentViewModel instances for Dagger from three providers. Each provider is called
 * once per get call, and the factory keeps only the providers, never a view model between calls.
 */
package com.mellefen.ui.mydocument;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDocumentViewModel_Factory implements Factory<MyDocumentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public MyDocumentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public MyDocumentViewModel get() {
    // The providers are read in constructor order: application, saved state, then repository.
    // Whether each value is shared or new depends on that provider's scope, not on this factory.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is resolved until get runs.
   */
  public static MyDocumentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new MyDocumentViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  /**
   * Constructs the view model directly from ready values, so callers that already hold all three
   * dependencies need no providers.
   */
  public static MyDocumentViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    return new MyDocumentViewModel(application, savedStateHandle, dataRepository);
  }
}
