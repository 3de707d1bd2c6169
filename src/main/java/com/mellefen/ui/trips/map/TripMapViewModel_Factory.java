/*
 * Supplies TripMapViewModel objects to Dagger: get() takes the Application from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.mellefen.ui.trips.map;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripMapViewModel_Factory implements Factory<TripMapViewModel> {
  private final Provider<Application> applicationProvider;

  public TripMapViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new view model on every call, and asks the provider only at this point, not at
   * construction.
   */
  @Override
  public TripMapViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static TripMapViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TripMapViewModel_Factory(applicationProvider);
  }

  public static TripMapViewModel newInstance(Application application) {
    return new TripMapViewModel(application);
  }
}
