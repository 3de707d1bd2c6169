/*
 * Declares the method that injects dependencies into a LegalFragment.
 */
package com.mellefen.ui.terms;

public interface LegalFragment_GeneratedInjector {
  void injectLegalFragment(LegalFragment legalFragment);
}
