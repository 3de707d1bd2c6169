/*
 * Builds a FleetOwnerRepository from the IDataSource its provider yields, delegating to
 * AppModule.provideFoDataRepository. get() resolves the provider on each call, and the static
 * method throws if the module returns null.
 */
package com.mellefen.di;

import com.mellefen.dao.FleetOwnerRepository;
import com.mellefen.dao.IDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideFoDataRepositoryFactory implements Factory<FleetOwnerRepository> {
  private final Provider<IDataSource> dataSourceProvider;

  public AppModule_ProvideFoDataRepositoryFactory(Provider<IDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FleetOwnerRepository get() {
    return provideFoDataRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideFoDataRepositoryFactory create(
      Provider<IDataSource> dataSourceProvider) {
    return new AppModule_ProvideFoDataRepositoryFactory(dataSourceProvider);
  }

  public static FleetOwnerRepository provideFoDataRepository(IDataSource iDataSource) {
    // Callers may use this static method directly, skipping the provider, when they already hold
    // an IDataSource.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFoDataRepository(iDataSource));
  }
}
