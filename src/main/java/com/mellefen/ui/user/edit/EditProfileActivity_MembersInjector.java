/*
 * Sets an EditProfileActivity's data source field, asking the provider for a value on each
 * injectMembers call, so the provider decides whether instances are shared.
 */
package com.mellefen.ui.user.edit;

import com.mellefen.dao.IDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<IDataSource> activityDataSourceProvider;

  public EditProfileActivity_MembersInjector(Provider<IDataSource> activityDataSourceProvider) {
    this.activityDataSourceProvider = activityDataSourceProvider;
  }

  public static MembersInjector<EditProfileActivity> create(Provider<IDataSource> activityDataSourceProvider) {
    return new EditProfileActivity_MembersInjector(activityDataSourceProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    injectActivityDataSource(instance, activityDataSourceProvider.get());
  }

  /**
   * Static, so a caller that already holds a data source can set it without a provider; the field
   * it writes must be visible within this package.
   */
  public static void injectActivityDataSource(EditProfileActivity instance, IDataSource activityDataSource) {
    instance.activityDataSource = activityDataSource;
  }
}
