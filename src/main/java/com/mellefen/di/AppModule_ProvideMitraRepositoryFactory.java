/*
 * Builds a MitraRepository from the IDataSource its provider yields, delegating to
 * AppModule.provideMitraRepository. get() resolves the provider on each call, and the static
 * method throws if the module returns null.
 */
package com.mellefen.di;

import com.mellefen.dao.IDataSource;
import com.mellefen.dao.MitraRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideMitraRepositoryFactory implements Factory<MitraRepository> {
  private final Provider<IDataSource> dataSourceProvider;

  public AppModule_ProvideMitraRepositoryFactory(Provider<IDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MitraRepository get() {
    // The module method runs on every get(), so any reuse of one repository must come from outside
    // this factory.
    return provideMitraRepository(dataSourceProvider.get());
  }

  public static AppModule_ProvideMitraRepositoryFactory create(
      Provider<IDataSource> dataSourceProvider) {
    return new AppModule_ProvideMitraRepositoryFactory(dataSourceProvider);
  }

  public static MitraRepository provideMitraRepository(IDataSource iDataSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMitraRepository(iDataSource));
  }
}
