/*
 * Hilt_FORequestFragment.inject casts its component to this type to inject FORequestFragment once.
 */
package com.mellefen.ui.user.request;

public interface FORequestFragment_GeneratedInjector {
  void injectFORequestFragment(FORequestFragment foRequestFragment);
}
