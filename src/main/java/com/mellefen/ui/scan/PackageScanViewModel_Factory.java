/*
 * Builds PackageScanViewModel instances from providers of the Application, a SavedStateHandle and
 * the DataRepository. On each get() the three are read in that order and handed to newInstance(),
 * which makes the one constructor call. The static create() just stores the providers. Because
 * nothing is cached, the factory can be reused for any number of view models.
 */
package com.mellefen.ui.scan;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageScanViewModel_Factory implements Factory<PackageScanViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Held as a Provider, so the handle is requested when a view model is built rather than when
   * this factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public PackageScanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PackageScanViewModel get() {
    // Each call performs three fresh provider lookups and constructs a new PackageScanViewModel;
    // calling it twice gives two distinct objects.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static PackageScanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new PackageScanViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  public static PackageScanViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    // Direct callers must pass all three dependencies themselves; this method does no lookup of
    // its own.
    return new PackageScanViewModel(application, savedStateHandle, dataRepository);
  }
}
