/*
 * Lets the Hilt component inject dependencies into an OfflinePODActivity.
 */
package com.mellefen.ui.pod;

public interface OfflinePODActivity_GeneratedInjector {
  void injectOfflinePODActivity(OfflinePODActivity offlinePODActivity);
}
