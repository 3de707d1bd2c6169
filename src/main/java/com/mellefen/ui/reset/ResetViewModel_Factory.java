/*
 * Builds ResetViewModel instances from three providers: the Application, a SavedStateHandle and
 * the DataRepository. On each get() the three are read in that order and passed to newInstance().
 * The static create() only stores the providers. The static newInstance() holds the single
 * constructor call, so the parameter order is written down once.
 */
package com.mellefen.ui.reset;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetViewModel_Factory implements Factory<ResetViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Held as a Provider, so a handle is requested each time a view model is built, not once when
   * the factory is made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public ResetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ResetViewModel get() {
    // Every call builds a new ResetViewModel from fresh provider lookups; whether the Application
    // or repository instance is shared depends on how those are bound.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static ResetViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new ResetViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  public static ResetViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    // Any code that calls this directly must supply the SavedStateHandle itself, since no provider
    // is involved.
    return new ResetViewModel(application, savedStateHandle, dataRepository);
  }
}
