/*
 * Lets a Dagger component inject dependencies into an ItemVerificationFragment instance.
 */
package com.mellefen.ui.trips.items;

public interface ItemVerificationFragment_GeneratedInjector {
  void injectItemVerificationFragment(ItemVerificationFragment itemVerificationFragment);
}
