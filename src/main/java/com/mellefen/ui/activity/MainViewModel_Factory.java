/*
 * Builds MainViewModel instances for Dagger from four providers held in fields. Each get call asks
 * every provider for a value, in the order application, saved state handle, data source,
 * repository, and hands them to newInstance, so each call makes a new view model. The static
 * create wraps four providers in a factory, and newInstance lets a caller construct the view model
 * directly from ready values.
 */
package com.mellefen.ui.activity;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;
import com.mellefen.dao.IDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // The providers are kept as given and read only inside get, so nothing is resolved when the
  // factory is built.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IDataSource> dataSourceProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IDataSource> dataSourceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are queried on every call rather than once, so whether a dependency is shared or
    // fresh depends on the provider passed in, not on this factory.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataSourceProvider.get(), dataRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IDataSource> dataSourceProvider, Provider<DataRepository> dataRepositoryProvider) {
    return new MainViewModel_Factory(applicationProvider, savedStateHandleProvider, dataSourceProvider, dataRepositoryProvider);
  }

  // Passes its arguments straight to the MainViewModel constructor in the same order.
  public static MainViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, IDataSource dataSource, DataRepository dataRepository) {
    return new MainViewModel(application, savedStateHandle, dataSource, dataRepository);
  }
}
