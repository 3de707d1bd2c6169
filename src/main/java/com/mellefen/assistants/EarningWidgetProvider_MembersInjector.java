/*
 * Dagger members injector for EarningWidgetProvider: each injectMembers call asks its
 * DataRepository provider for a value and assigns it to the widget provider's dataRepository
 * field.
 */
package com.mellefen.assistants;

import com.mellefen.dao.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningWidgetProvider_MembersInjector implements MembersInjector<EarningWidgetProvider> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public EarningWidgetProvider_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<EarningWidgetProvider> create(Provider<DataRepository> dataRepositoryProvider) {
    return new EarningWidgetProvider_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(EarningWidgetProvider instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * Static, taking the repository itself rather than a provider; the direct assignment means
   * dataRepository cannot be private.
   */
  public static void injectDataRepository(EarningWidgetProvider instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
