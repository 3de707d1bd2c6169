/*
 * Lets the Hilt component inject dependencies into a MyDocumentFragment.
 */
package com.mellefen.ui.mydocument.list;

public interface MyDocumentFragment_GeneratedInjector {
  void injectMyDocumentFragment(MyDocumentFragment myDocumentFragment);
}
