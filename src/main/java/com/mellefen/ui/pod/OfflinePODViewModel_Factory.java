/*
 * Creates OfflinePODViewModel instances for Dagger from a DataRepository provider, which is
 * queried once per get call.
 */
package com.mellefen.ui.pod;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePODViewModel_Factory implements Factory<OfflinePODViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public OfflinePODViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public OfflinePODViewModel get() {
    // How long the repository lives comes from the provider's scope, not from this factory.
    return newInstance(dataRepositoryProvider.get());
  }

  public static OfflinePODViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new OfflinePODViewModel_Factory(dataRepositoryProvider);
  }

  /**
   * Direct construction path for code that already has a repository in hand.
   */
  public static OfflinePODViewModel newInstance(DataRepository dataRepository) {
    return new OfflinePODViewModel(dataRepository);
  }
}
