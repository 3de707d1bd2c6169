/*
 * Declares the method a Dagger component implements to inject an RCDocumentFragment's fields.
 */
package com.mellefen.ui.signup.document;

public interface RCDocumentFragment_GeneratedInjector {
  void injectRCDocumentFragment(RCDocumentFragment rCDocumentFragment);
}
