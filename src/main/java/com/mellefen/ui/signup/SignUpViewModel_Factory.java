/*
 * Builds SignUpViewModel instances for Dagger. The three providers are stored at construction.
 * Each get call pulls an Application, a SavedStateHandle and a DataRepository from them and passes
 * them in that order to newInstance, which calls the view model's constructor.
 */
package com.mellefen.ui.signup;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public SignUpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every call asks all three providers again and constructs a new SignUpViewModel. Whether the
    // dependencies are shared between view models depends only on how each provider is bound.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  /**
   * Only wraps the providers without calling them, so no dependency is created until get runs.
   */
  public static SignUpViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new SignUpViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  /**
   * Builds the view model from values that already exist, so callers holding the objects can skip
   * the providers.
   */
  public static SignUpViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    return new SignUpViewModel(application, savedStateHandle, dataRepository);
  }
}
