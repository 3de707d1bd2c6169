/*
 * Declares one method that takes a LanguageSelectionDialog so its dependencies can be injected.
 */
package com.mellefen.ui.language;

public interface LanguageSelectionDialog_GeneratedInjector {
  void injectLanguageSelectionDialog(LanguageSelectionDialog languageSelectionDialog);
}
