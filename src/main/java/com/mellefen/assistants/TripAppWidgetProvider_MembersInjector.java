/*
 * Dagger members injector for TripAppWidgetProvider: each injectMembers call asks its
 * DataRepository provider for a value and assigns it to the widget provider's dataRepository
 * field.
 */
package com.mellefen.assistants;

import com.mellefen.dao.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripAppWidgetProvider_MembersInjector implements MembersInjector<TripAppWidgetProvider> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public TripAppWidgetProvider_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<TripAppWidgetProvider> create(Provider<DataRepository> dataRepositoryProvider) {
    return new TripAppWidgetProvider_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(TripAppWidgetProvider instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * Static, taking the repository itself rather than a provider; the direct assignment means
   * dataRepository cannot be private.
   */
  public static void injectDataRepository(TripAppWidgetProvider instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
