/*
 * Fills two fields of an existing MyFirebaseMessagingService, one from each stored provider.
 * injectMembers fetches an IDataSource and a DataRepository on each call and hands each one to its
 * own static setter. The setters are independent, so callers can use either one alone to replace a
 * single dependency, for example with their own instance.
 */
package com.mellefen.service;

import com.mellefen.dao.DataRepository;
import com.mellefen.dao.IDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<IDataSource> dataSourceProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<IDataSource> dataSourceProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<IDataSource> dataSourceProvider, Provider<DataRepository> dataRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(dataSourceProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The data source is fetched and assigned before the repository. Both providers are called
    // once per injection, and each field is set from its own provider's result.
    injectDataSource(instance, dataSourceProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataSource(MyFirebaseMessagingService instance,
      IDataSource dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectDataRepository(MyFirebaseMessagingService instance,
      DataRepository dataRepository) {
    // A direct field write with no check, so a null repository would be stored as given.
    instance.dataRepository = dataRepository;
  }
}
