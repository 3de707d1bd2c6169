/*
 * Builds MitraViewModel instances for Dagger from an Application, a SavedStateHandle, a
 * SessionManager and a MitraRepository. The constructor stores four providers. get resolves all of
 * them and hands the values to newInstance, which calls the MitraViewModel constructor. create
 * builds the factory from the same four providers.
 */
package com.mellefen.ui.mitra;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.MitraRepository;
import com.mellefen.preferences.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MitraViewModel_Factory implements Factory<MitraViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MitraRepository> mitraRepositoryProvider;

  public MitraViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MitraRepository> mitraRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mitraRepositoryProvider = mitraRepositoryProvider;
  }

  @Override
  public MitraViewModel get() {
    // The four providers are resolved left to right in constructor order on every call. Because
    // newInstance always calls new, each get yields a separate MitraViewModel, even if the
    // SessionManager or MitraRepository provider returns a shared object.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), sessionManagerProvider.get(), mitraRepositoryProvider.get());
  }

  public static MitraViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MitraRepository> mitraRepositoryProvider) {
    return new MitraViewModel_Factory(applicationProvider, savedStateHandleProvider, sessionManagerProvider, mitraRepositoryProvider);
  }

  /**
   * Kept static so code that already holds all four values can build a MitraViewModel without
   * providers. The parameter order must stay aligned with the MitraViewModel constructor.
   */
  public static MitraViewModel newInstance(Application application, SavedStateHandle savedStateHandle,
      SessionManager sessionManager, MitraRepository mitraRepository) {
    return new MitraViewModel(application, savedStateHandle, sessionManager, mitraRepository);
  }
}
