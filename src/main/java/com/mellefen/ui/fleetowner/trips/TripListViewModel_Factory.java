/*
 * Builds TripListViewModel instances for Dagger from three providers: the Application, a
 * SavedStateHandle and a FleetOwnerRepository. The constructor and create only store the
 * providers; each get() reads all three and passes them to newInstance, which calls the view model
 * constructor, so every call yields a new view model.
 */
package com.mellefen.ui.fleetowner.trips;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.FleetOwnerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripListViewModel_Factory implements Factory<TripListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FleetOwnerRepository> foRepositoryProvider;

  public TripListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FleetOwnerRepository> foRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.foRepositoryProvider = foRepositoryProvider;
  }

  @Override
  public TripListViewModel get() {
    // Providers are read on every call and nothing is cached here, so each view model receives
    // whatever SavedStateHandle the provider returns at that moment; argument order must match the
    // constructor.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), foRepositoryProvider.get());
  }

  public static TripListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FleetOwnerRepository> foRepositoryProvider) {
    return new TripListViewModel_Factory(applicationProvider, savedStateHandleProvider, foRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three values.
   */
  public static TripListViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, FleetOwnerRepository foRepository) {
    return new TripListViewModel(application, savedStateHandle, foRepository);
  }
}
