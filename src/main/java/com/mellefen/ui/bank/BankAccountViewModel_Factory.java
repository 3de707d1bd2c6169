/*
 * Builds BankAccountViewModel instances for Dagger from three providers: application, saved state
 * handle and data repository. The get method reads each provider in that order and passes the
 * values to newInstance, which calls the constructor, so every call yields a new view model. The
 * static create wraps providers in a new factory, and newInstance can build the view model from
 * values already at hand.
 */
package com.mellefen.ui.bank;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankAccountViewModel_Factory implements Factory<BankAccountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public BankAccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BankAccountViewModel get() {
    // Each provider is read afresh here, so how long each dependency lives is set by the provider
    // supplied to the constructor.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static BankAccountViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new BankAccountViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  // Argument order must match the BankAccountViewModel constructor, which takes application, saved
  // state handle, then repository.
  public static BankAccountViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    return new BankAccountViewModel(application, savedStateHandle, dataRepository);
  }
}
