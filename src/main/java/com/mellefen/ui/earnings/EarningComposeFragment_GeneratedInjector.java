/*
 * Declares the method that fills injected fields of an EarningComposeFragment.
 */
package com.mellefen.ui.earnings;

public interface EarningComposeFragment_GeneratedInjector {
  void injectEarningComposeFragment(EarningComposeFragment earningComposeFragment);
}
