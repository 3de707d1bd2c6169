/*
 * Supplies a SessionManager by passing the Application from its provider to
 * AppModule.provideSessionManager. get() resolves the provider on every call, and the static
 * method throws NullPointerException if the module returns null.
 */
package com.mellefen.di;

import android.app.Application;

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
public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSessionManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(applicationProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideSessionManagerFactory(applicationProvider);
  }

  public static SessionManager provideSessionManager(Application application) {
    // Callers may use this static method directly when they already hold the Application.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(application));
  }
}
