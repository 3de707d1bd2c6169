/*
 * Declares one void method that takes an EditProfileFragment to inject.
 */
package com.mellefen.ui.fleetowner.me.edit;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
