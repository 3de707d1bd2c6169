/*
 * Declares one void method that takes an InviteDriverFragment to inject.
 */
package com.mellefen.ui.fleetowner.drivers.add;

public interface InviteDriverFragment_GeneratedInjector {
  void injectInviteDriverFragment(InviteDriverFragment inviteDriverFragment);
}
