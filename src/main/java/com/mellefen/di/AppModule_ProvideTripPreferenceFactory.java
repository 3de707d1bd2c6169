/*
 * Supplies a TripPreference by passing the Application from its provider to
 * AppModule.provideTripPreference. get() resolves the provider on every call, and the static
 * method throws NullPointerException if the module returns null.
 */
package com.mellefen.di;

import android.app.Application;

import com.mellefen.preferences.TripPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideTripPreferenceFactory implements Factory<TripPreference> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideTripPreferenceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TripPreference get() {
    return provideTripPreference(applicationProvider.get());
  }

  public static AppModule_ProvideTripPreferenceFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideTripPreferenceFactory(applicationProvider);
  }

  public static TripPreference provideTripPreference(Application application) {
    // Callers may use this static method directly when they already hold the Application.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTripPreference(application));
  }
}
