/*
 * Declares the method a Dagger component implements to inject a PhotoFragment's fields.
 */
package com.mellefen.ui.signup.document;

public interface PhotoFragment_GeneratedInjector {
  void injectPhotoFragment(PhotoFragment photoFragment);
}
