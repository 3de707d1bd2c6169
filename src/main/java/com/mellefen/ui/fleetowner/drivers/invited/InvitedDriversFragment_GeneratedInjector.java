/*
 * Declares one void method that takes an InvitedDriversFragment to inject.
 */
package com.mellefen.ui.fleetowner.drivers.invited;

public interface InvitedDriversFragment_GeneratedInjector {
  void injectInvitedDriversFragment(InvitedDriversFragment invitedDriversFragment);
}
