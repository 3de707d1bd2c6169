/*
 * Fills the repository field of an existing BookingRequestService. The provider is kept from
 * construction. Each injectMembers call fetches a DataRepository from it and assigns it through
 * the static injectRepository, which can also be called directly with any repository.
 */
package com.mellefen.service;

import com.mellefen.dao.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingRequestService_MembersInjector implements MembersInjector<BookingRequestService> {
  private final Provider<DataRepository> repositoryProvider;

  public BookingRequestService_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BookingRequestService> create(
      Provider<DataRepository> repositoryProvider) {
    return new BookingRequestService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BookingRequestService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BookingRequestService instance, DataRepository repository) {
    // A direct assignment, so the field must not be private.
    instance.repository = repository;
  }
}
