/*
 * Builds a DataRepository from an IDataSource and a ConnectivityObserver, each taken from its own
 * provider. get() resolves both providers and passes them to the static provideDataRepository,
 * which calls AppModule and rejects a null result.
 */
package com.mellefen.di;

import com.mellefen.dao.DataRepository;
import com.mellefen.dao.IDataSource;
import com.mellefen.utilities.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final Provider<IDataSource> dataSourceProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public AppModule_ProvideDataRepositoryFactory(Provider<IDataSource> dataSourceProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public DataRepository get() {
    // Both providers are resolved on every get(), data source first, and the module method runs on
    // each call, so any sharing of one repository must come from outside this factory.
    return provideDataRepository(dataSourceProvider.get(), connectivityObserverProvider.get());
  }

  public static AppModule_ProvideDataRepositoryFactory create(
      Provider<IDataSource> dataSourceProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new AppModule_ProvideDataRepositoryFactory(dataSourceProvider, connectivityObserverProvider);
  }

  public static DataRepository provideDataRepository(IDataSource iDataSource,
      ConnectivityObserver connectivityObserver) {
    // A null repository from the module throws NullPointerException here, so it never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataRepository(iDataSource, connectivityObserver));
  }
}
