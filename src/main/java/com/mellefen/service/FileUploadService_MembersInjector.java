/*
 * Fills the repository field of an existing FileUploadService. The stored provider is asked for a
 * DataRepository on each injectMembers call. The result goes through the static injectRepository,
 * which can also be called directly with a chosen repository.
 */
package com.mellefen.service;

import com.mellefen.dao.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadService_MembersInjector implements MembersInjector<FileUploadService> {
  private final Provider<DataRepository> repositoryProvider;

  public FileUploadService_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FileUploadService> create(
      Provider<DataRepository> repositoryProvider) {
    return new FileUploadService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FileUploadService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FileUploadService instance, DataRepository repository) {
    // A direct assignment, so the field must stay visible within this package.
    instance.repository = repository;
  }
}
