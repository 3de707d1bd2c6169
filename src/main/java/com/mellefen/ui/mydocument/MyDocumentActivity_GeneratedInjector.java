/*
 * Lets the Hilt component inject dependencies into a MyDocumentActivity.
 */
package com.mellefen.ui.mydocument;

public interface MyDocumentActivity_GeneratedInjector {
  void injectMyDocumentActivity(MyDocumentActivity myDocumentActivity);
}
