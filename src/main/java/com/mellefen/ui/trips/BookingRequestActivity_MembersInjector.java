/*
 * Fills the activityDataSource field of a BookingRequestActivity. injectMembers takes an
 * IDataSource from the provider given to the constructor or to create, and passes it to the static
 * injectActivityDataSource, which assigns the field.
 */
package com.mellefen.ui.trips;

import com.mellefen.dao.IDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingRequestActivity_MembersInjector implements MembersInjector<BookingRequestActivity> {
  private final Provider<IDataSource> activityDataSourceProvider;

  public BookingRequestActivity_MembersInjector(
      Provider<IDataSource> activityDataSourceProvider) {
    this.activityDataSourceProvider = activityDataSourceProvider;
  }

  public static MembersInjector<BookingRequestActivity> create(
      Provider<IDataSource> activityDataSourceProvider) {
    return new BookingRequestActivity_MembersInjector(activityDataSourceProvider);
  }

  @Override
  public void injectMembers(BookingRequestActivity instance) {
    injectActivityDataSource(instance, activityDataSourceProvider.get());
  }

  public static void injectActivityDataSource(BookingRequestActivity instance,
      IDataSource activityDataSource) {
    // The field is assigned directly, so it must stay visible to this package and cannot be made
    // private.
    instance.activityDataSource = activityDataSource;
  }
}
