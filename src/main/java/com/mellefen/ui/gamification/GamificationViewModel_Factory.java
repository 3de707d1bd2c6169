/*
 * Builds GamificationViewModel instances from three providers: an Application, a SavedStateHandle
 * and a DataRepository. get() asks each provider for a value and passes all three to newInstance,
 * which calls the constructor in that same order; create() only wraps the public constructor.
 */
package com.mellefen.ui.gamification;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamificationViewModel_Factory implements Factory<GamificationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public GamificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public GamificationViewModel get() {
    // All three providers are queried in argument order on every call, so each call returns a new
    // view model built from whatever values the providers give at that moment.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static GamificationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new GamificationViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  /**
   * newInstance bypasses the providers, so code that already holds the three values can build a
   * view model directly; the parameter order must stay in step with the constructor's.
   */
  public static GamificationViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    return new GamificationViewModel(application, savedStateHandle, dataRepository);
  }
}
