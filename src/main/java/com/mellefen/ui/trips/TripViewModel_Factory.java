/*
 * Builds TripViewModel instances for Dagger from three providers: an Application, a
 * SavedStateHandle and a DataRepository. get draws one value from each provider and passes them to
 * newInstance. newInstance calls the TripViewModel constructor with the arguments in that same
 * order. create builds the factory from the three providers.
 */
package com.mellefen.ui.trips;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripViewModel_Factory implements Factory<TripViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public TripViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TripViewModel get() {
    // The providers are queried on every call, so each get returns a new TripViewModel built from
    // whatever values they supply at that moment.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static TripViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new TripViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  public static TripViewModel newInstance(Application application, SavedStateHandle savedStateHandle,
      DataRepository dataRepository) {
    return new TripViewModel(application, savedStateHandle, dataRepository);
  }
}
