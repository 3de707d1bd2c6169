/*
 * Builds the ApiService from three provided parts: the Application, an AuthTokenInterceptor and a
 * GsonConverterFactory. get() resolves all three providers and passes them to the static
 * provideApiService, which calls NetworkModule and rejects a null result. create() is the static
 * constructor that takes the three providers in the same order.
 */
package com.mellefen.di;

import android.app.Application;

import com.mellefen.network.ApiService;
import com.mellefen.network.AuthTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Application> applicationProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public ApiService get() {
    // Providers are resolved left to right on each get(), and the module method builds its result
    // from those fresh values every time.
    return provideApiService(applicationProvider.get(), authTokenInterceptorProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<Application> applicationProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideApiServiceFactory(applicationProvider, authTokenInterceptorProvider, gsonConverterFactoryProvider);
  }

  public static ApiService provideApiService(Application application,
      AuthTokenInterceptor authTokenInterceptor, GsonConverterFactory gsonConverterFactory) {
    // If NetworkModule returns null, checkNotNullFromProvides throws NullPointerException, so no
    // injection site receives a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(application, authTokenInterceptor, gsonConverterFactory));
  }
}
