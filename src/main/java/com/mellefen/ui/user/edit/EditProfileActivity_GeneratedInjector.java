/*
 * Declares the call, made on the activity's Hilt component, that injects an EditProfileActivity.
 */
package com.mellefen.ui.user.edit;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
