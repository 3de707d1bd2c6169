/*
 * Declares the method a Dagger component implements to inject a DocumentUploadActivity's fields.
 */
package com.mellefen.ui.signup.document;

public interface DocumentUploadActivity_GeneratedInjector {
  void injectDocumentUploadActivity(DocumentUploadActivity documentUploadActivity);
}
