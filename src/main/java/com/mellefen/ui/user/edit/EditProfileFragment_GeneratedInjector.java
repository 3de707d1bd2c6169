/*
 * Declares the call, made on the fragment's Hilt component, that injects an EditProfileFragment.
 */
package com.mellefen.ui.user.edit;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
