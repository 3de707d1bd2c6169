/*
 * Declares one method that takes an ImagePreviewDialogFragment so its dependencies can be
 * injected.
 */
package com.mellefen.ui.inapp;

public interface ImagePreviewDialogFragment_GeneratedInjector {
  void injectImagePreviewDialogFragment(ImagePreviewDialogFragment imagePreviewDialogFragment);
}
