/*
 * Builds ProductViewModel instances for Dagger from a single MitraRepository provider. get
 * resolves the provider and passes the repository to newInstance, which calls the ProductViewModel
 * constructor.
 */
package com.mellefen.ui.mitra.products;

import com.mellefen.dao.MitraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<MitraRepository> mitraRepositoryProvider;

  public ProductViewModel_Factory(Provider<MitraRepository> mitraRepositoryProvider) {
    this.mitraRepositoryProvider = mitraRepositoryProvider;
  }

  @Override
  public ProductViewModel get() {
    // The provider is resolved again on every call, and each call builds a new ProductViewModel.
    return newInstance(mitraRepositoryProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<MitraRepository> mitraRepositoryProvider) {
    return new ProductViewModel_Factory(mitraRepositoryProvider);
  }

  public static ProductViewModel newInstance(MitraRepository mitraRepository) {
    return new ProductViewModel(mitraRepository);
  }
}
