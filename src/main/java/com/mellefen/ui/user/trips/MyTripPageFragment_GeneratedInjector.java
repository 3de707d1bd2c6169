/*
 * Hilt_MyTripPageFragment.inject casts its component to this type to inject MyTripPageFragment
 * once.
 */
package com.mellefen.ui.user.trips;

public interface MyTripPageFragment_GeneratedInjector {
  void injectMyTripPageFragment(MyTripPageFragment myTripPageFragment);
}
