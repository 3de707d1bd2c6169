/*
 * Builds BulkPickUpViewModel instances for Dagger from three providers: application, saved state
 * handle and data repository. Each get reads all three providers in that order and passes the
 * values to newInstance, which constructs a new view model every time. The static create builds
 * the factory from providers, and newInstance builds the view model from values that have already
 * been obtained.
 */
package com.mellefen.ui.bulkpickup;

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
public final class BulkPickUpViewModel_Factory implements Factory<BulkPickUpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public BulkPickUpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BulkPickUpViewModel get() {
    // No value is cached between calls; every get pulls from the providers again, so sharing of
    // dependencies is decided by those providers.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static BulkPickUpViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new BulkPickUpViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  // Argument order follows the BulkPickUpViewModel constructor: application, saved state handle,
  // repository.
  public static BulkPickUpViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    return new BulkPickUpViewModel(application, savedStateHandle, dataRepository);
  }
}
