/*
 * Declares one method that takes an InAppFormPageFragment so its dependencies can be injected.
 */
package com.mellefen.ui.inapp;

public interface InAppFormPageFragment_GeneratedInjector {
  void injectInAppFormPageFragment(InAppFormPageFragment inAppFormPageFragment);
}
