/*
 * Declares one method that takes an InAppWebFormFragment so its dependencies can be injected.
 */
package com.mellefen.ui.inapp;

public interface InAppWebFormFragment_GeneratedInjector {
  void injectInAppWebFormFragment(InAppWebFormFragment inAppWebFormFragment);
}
