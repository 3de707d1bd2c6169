/*
 * Declares the method a Dagger component implements to inject a DocumentFragment's fields.
 */
package com.mellefen.ui.signup.document;

public interface DocumentFragment_GeneratedInjector {
  void injectDocumentFragment(DocumentFragment documentFragment);
}
