/*
 * Builds EditProfileViewModel instances for Dagger from three providers: the Application, a
 * SavedStateHandle and a DataRepository. The constructor and create only store the providers; each
 * get() reads all three and passes them to newInstance, which calls the view model constructor, so
 * every call yields a new view model.
 */
package com.mellefen.ui.fleetowner.me.edit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public EditProfileViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Providers are read on every call and nothing is cached here, so each view model receives
    // whatever SavedStateHandle the provider returns at that moment; argument order must match the
    // constructor.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataRepositoryProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new EditProfileViewModel_Factory(applicationProvider, savedStateHandleProvider, dataRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three values.
   */
  public static EditProfileViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DataRepository dataRepository) {
    return new EditProfileViewModel(application, savedStateHandle, dataRepository);
  }
}
