/*
 * Declares one method that takes an InAppFormDialogFragment so its dependencies can be injected.
 */
package com.mellefen.ui.inapp;

public interface InAppFormDialogFragment_GeneratedInjector {
  void injectInAppFormDialogFragment(InAppFormDialogFragment inAppFormDialogFragment);
}
