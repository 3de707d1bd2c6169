/*
 * Declares the method a Dagger component implements to inject an ObDocumentsFragment's fields.
 */
package com.mellefen.ui.signup.document;

public interface ObDocumentsFragment_GeneratedInjector {
  void injectObDocumentsFragment(ObDocumentsFragment obDocumentsFragment);
}
