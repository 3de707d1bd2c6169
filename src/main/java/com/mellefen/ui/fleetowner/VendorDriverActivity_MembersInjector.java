/*
 * Fills the connectivityObserver field of a VendorDriverActivity. create() stores a provider,
 * injectMembers asks it for a ConnectivityObserver on each call, and the static
 * injectConnectivityObserver writes the field directly.
 */
package com.mellefen.ui.fleetowner;

import com.mellefen.utilities.ConnectivityObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VendorDriverActivity_MembersInjector implements MembersInjector<VendorDriverActivity> {
  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public VendorDriverActivity_MembersInjector(
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  public static MembersInjector<VendorDriverActivity> create(
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new VendorDriverActivity_MembersInjector(connectivityObserverProvider);
  }

  @Override
  public void injectMembers(VendorDriverActivity instance) {
    injectConnectivityObserver(instance, connectivityObserverProvider.get());
  }

  public static void injectConnectivityObserver(VendorDriverActivity instance,
      ConnectivityObserver connectivityObserver) {
    // This assignment reaches the field from another class in the same package, so the field
    // cannot be private.
    instance.connectivityObserver = connectivityObserver;
  }
}
