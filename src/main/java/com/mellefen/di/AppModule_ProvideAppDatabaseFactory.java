/*
 * Supplies the AppDatabase to Dagger: get() reads the Application from its provider and passes it
 * to AppModule's provideAppDatabase. Nothing is cached here. Each get() calls the module again, so
 * keeping a single database is up to whatever wraps this factory.
 */
package com.mellefen.di;

import android.app.Application;

import com.mellefen.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(applicationProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppDatabaseFactory(applicationProvider);
  }

  public static AppDatabase provideAppDatabase(Application application) {
    // If the module returns null, a NullPointerException is thrown here and null never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(application));
  }
}
