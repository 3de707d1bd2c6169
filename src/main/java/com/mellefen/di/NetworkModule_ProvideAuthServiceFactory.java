/*
 * Builds the AuthService from the Application, an UnAuthInterceptor and a GsonConverterFactory,
 * each taken from its own provider. It has the same shape as the ApiService factory, but takes an
 * UnAuthInterceptor where that one takes an AuthTokenInterceptor. get() delegates to the static
 * provideAuthService, which rejects a null result.
 */
package com.mellefen.di;

import android.app.Application;

import com.mellefen.network.AuthService;
import com.mellefen.network.UnAuthInterceptor;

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
public final class NetworkModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnAuthInterceptor> unAuthInterceptorProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideAuthServiceFactory(Provider<Application> applicationProvider,
      Provider<UnAuthInterceptor> unAuthInterceptorProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.unAuthInterceptorProvider = unAuthInterceptorProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public AuthService get() {
    // All three providers are resolved on each get(), in argument order, and the module method
    // runs every time.
    return provideAuthService(applicationProvider.get(), unAuthInterceptorProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideAuthServiceFactory create(
      Provider<Application> applicationProvider,
      Provider<UnAuthInterceptor> unAuthInterceptorProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(applicationProvider, unAuthInterceptorProvider, gsonConverterFactoryProvider);
  }

  public static AuthService provideAuthService(Application application,
      UnAuthInterceptor unAuthInterceptor, GsonConverterFactory gsonConverterFactory) {
    // A null AuthService from NetworkModule throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthService(application, unAuthInterceptor, gsonConverterFactory));
  }
}
