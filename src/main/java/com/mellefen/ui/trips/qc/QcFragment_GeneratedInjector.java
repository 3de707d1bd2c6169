/*
 * Lets a Dagger component inject dependencies into a QcFragment instance.
 */
package com.mellefen.ui.trips.qc;

public interface QcFragment_GeneratedInjector {
  void injectQcFragment(QcFragment qcFragment);
}
