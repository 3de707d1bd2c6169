/*
 * Lets the Hilt component inject dependencies into a DocumentListFragment.
 */
package com.mellefen.ui.mydocument.list;

public interface DocumentListFragment_GeneratedInjector {
  void injectDocumentListFragment(DocumentListFragment documentListFragment);
}
