/*
 * Supplies the base URL string by passing the Application from its provider to
 * AppModule.provideBaseUrl. get() resolves the provider and delegates to the static
 * provideBaseUrl, which rejects a null result. create() builds the factory from that provider.
 */
package com.mellefen.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideBaseUrlFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(applicationProvider.get());
  }

  public static AppModule_ProvideBaseUrlFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideBaseUrlFactory(applicationProvider);
  }

  public static String provideBaseUrl(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseUrl(application));
  }
}
