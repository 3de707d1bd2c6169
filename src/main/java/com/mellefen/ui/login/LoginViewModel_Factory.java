/*
 * Builds LoginViewModel instances for Dagger from an Application, a SavedStateHandle and a
 * DataRepository. The constructor stores three providers. get resolves each one and passes the
 * values to newInstance, which calls the LoginViewModel constructor. create is a static way to
 * build the factory from the same providers.
 */
package com.mellefen.ui.login;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are resolved left to right in constructor order. Because newInstance always
    // calls new, each get returns a fresh LoginViewModel rather than a cached one.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new LoginViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  /**
   * Kept static so code that already holds the three values can build a LoginViewModel without
   * providers. The argument order must match the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(Application application, SavedStateHandle savedStateHandle,
      DataRepository dataRepository) {
    return new LoginViewModel(application, savedStateHandle, dataRepository);
  }
}
