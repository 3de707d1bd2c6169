/*
 * Exposes KeyModule's constant true flag as a Dagger Factory; get boxes the static result, and
 * create always returns one shared instance.
 */
package com.mellefen.ui.fleetowner.trips;

import dagger.internal.Factory;

public final class TripListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TripListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TripListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final TripListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
