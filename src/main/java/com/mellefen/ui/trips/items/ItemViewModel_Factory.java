/*
 * Supplies ItemViewModel objects to Dagger from two stored providers, one for the Application and
 * one for the DataRepository. get() queries both and passes the results to newInstance, which
 * calls the two-argument constructor.
 */
package com.mellefen.ui.trips.items;

import android.app.Application;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemViewModel_Factory implements Factory<ItemViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataRepository> repositoryProvider;

  /**
   * Only stores the providers; nothing is requested from them until get() runs.
   */
  public ItemViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Queries both providers on every call, application first, then repository, and returns a new
   * view model each time.
   */
  @Override
  public ItemViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static ItemViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataRepository> repositoryProvider) {
    return new ItemViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both objects build the view model without providers.
   */
  public static ItemViewModel newInstance(Application application, DataRepository repository) {
    return new ItemViewModel(application, repository);
  }
}
