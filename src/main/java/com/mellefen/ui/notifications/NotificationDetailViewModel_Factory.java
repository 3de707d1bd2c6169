/*
 * Supplies NotificationDetailViewModel instances for Dagger. It resolves the DataRepository
 * provider on each get call and holds no view model itself.
 */
package com.mellefen.ui.notifications;

import com.mellefen.dao.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailViewModel_Factory implements Factory<NotificationDetailViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public NotificationDetailViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NotificationDetailViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; the repository is not fetched until get is called.
   */
  public static NotificationDetailViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new NotificationDetailViewModel_Factory(dataRepositoryProvider);
  }

  /**
   * Bypasses providers for callers that already hold a repository.
   */
  public static NotificationDetailViewModel newInstance(DataRepository dataRepository) {
    return new NotificationDetailViewModel(dataRepository);
  }
}
