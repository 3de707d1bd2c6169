/*
 * Hilt_CompletedTripFragment.inject casts its component to this type to inject
 * CompletedTripFragment once.
 */
package com.mellefen.ui.user.trips;

public interface CompletedTripFragment_GeneratedInjector {
  void injectCompletedTripFragment(CompletedTripFragment completedTripFragment);
}
