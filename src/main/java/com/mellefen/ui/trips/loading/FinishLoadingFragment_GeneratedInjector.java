/*
 * Lets a Dagger component inject dependencies into a FinishLoadingFragment instance.
 */
package com.mellefen.ui.trips.loading;

public interface FinishLoadingFragment_GeneratedInjector {
  void injectFinishLoadingFragment(FinishLoadingFragment finishLoadingFragment);
}
