/*
 * Lets a Dagger component inject dependencies into a PodDialogFragment instance.
 */
package com.mellefen.ui.trips.pod;

public interface PodDialogFragment_GeneratedInjector {
  void injectPodDialogFragment(PodDialogFragment podDialogFragment);
}
