/*
 * Lets the Hilt component inject dependencies into an OtherDocumentUploadFragment.
 */
package com.mellefen.ui.mydocument.upload;

public interface OtherDocumentUploadFragment_GeneratedInjector {
  void injectOtherDocumentUploadFragment(OtherDocumentUploadFragment otherDocumentUploadFragment);
}
