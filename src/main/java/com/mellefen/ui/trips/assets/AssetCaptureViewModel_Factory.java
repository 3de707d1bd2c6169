/*
 * Builds AssetCaptureViewModel instances for Dagger from a single DataRepository provider. get
 * fetches a repository and passes it to newInstance, which calls the constructor.
 */
package com.mellefen.ui.trips.assets;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetCaptureViewModel_Factory implements Factory<AssetCaptureViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  public AssetCaptureViewModel_Factory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetCaptureViewModel get() {
    // The provider is consulted on each call, so every get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static AssetCaptureViewModel_Factory create(
      Provider<DataRepository> repositoryProvider) {
    return new AssetCaptureViewModel_Factory(repositoryProvider);
  }

  public static AssetCaptureViewModel newInstance(DataRepository repository) {
    return new AssetCaptureViewModel(repository);
  }
}
