/*
 * Supplies an UnAuthInterceptor built from the SessionManager its provider yields, delegating to
 * NetworkModule.provideUnAuthInterceptor. get() resolves the provider on every call, and the
 * static method throws NullPointerException if the module returns null.
 */
package com.mellefen.di;

import com.mellefen.network.UnAuthInterceptor;
import com.mellefen.preferences.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideUnAuthInterceptorFactory implements Factory<UnAuthInterceptor> {
  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvideUnAuthInterceptorFactory(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public UnAuthInterceptor get() {
    // The SessionManager provider is resolved afresh on each get() before it is passed to the
    // module.
    return provideUnAuthInterceptor(sessionManagerProvider.get());
  }

  public static NetworkModule_ProvideUnAuthInterceptorFactory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvideUnAuthInterceptorFactory(sessionManagerProvider);
  }

  public static UnAuthInterceptor provideUnAuthInterceptor(SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUnAuthInterceptor(sessionManager));
  }
}
